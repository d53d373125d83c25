// Stand-in for Play's activity starter of the update flow: holds the activity that starts it.
package g3;

import android.app.Activity;

public final class t_2 {
    public final Activity c;

    public t_2(Activity activity) {
        this.c = activity;
    }
}
