// Stand-in for Play's in-app update manager (AppUpdateManager); there is no app store here.
package t6;

import com.google.android.gms.tasks.Task;

public interface b_2 {
    Task<a_2> getAppUpdateInfo();
}
