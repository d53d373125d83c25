// Stand-in for Play's in-app update manager implementation: answers "no update" unless a test
// sets updateAvailable.
package t6;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class f_2 implements b_2 {
    // Set only by tests.
    public static boolean updateAvailable;

    private final Context context;

    public f_2(Context context) {
        this.context = context;
    }

    @Override
    public Task<a_2> getAppUpdateInfo() {
        return Tasks.forResult(new a_2(context, updateAvailable ? 2 : 1));
    }
}
