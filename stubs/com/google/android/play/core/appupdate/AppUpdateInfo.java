// Stand-in for Play's AppUpdateInfo: updateAvailability is 1 (no update) or 2 (update available),
// updateFlowStarted is set once the update flow was started.
package com.google.android.play.core.appupdate;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class AppUpdateInfo {
    public final int updateAvailability;
    public boolean updateFlowStarted;
    private final Context context;

    public AppUpdateInfo(Context context, int availability) {
        this.context = context;
        this.updateAvailability = availability;
    }

    // The store page of this app, or null when there is no update.
    public PendingIntent getPendingIntent(AppUpdateOptions options) {
        if (updateAvailability != 2) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }
}
