// Stand-in for the ads library's host interface: the Application that AppOpenManager reports to.
package ads;

import android.app.Activity;

public interface AdsHost {
    /** Asks for the loaded app-open ad to be shown on the activity a little later. */
    void showAdDelayed(Activity activity);
}
