// Stand-in for Play's in-app update manager implementation: answers "no update" unless a test
// sets updateAvailable.
package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AppUpdateManagerImpl implements AppUpdateManager {
    // Set only by tests.
    public static boolean updateAvailable;

    private final Context context;

    public AppUpdateManagerImpl(Context context) {
        this.context = context;
    }

    @Override
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return Tasks.forResult(new AppUpdateInfo(context, updateAvailable ? 2 : 1));
    }
}
