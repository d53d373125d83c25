// Stand-in for Play's AppUpdateInfo: a is the availability (1 no update, 2 update available),
// h is set once the update flow was started.
package t6;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class a_2 {
    public final int a;
    public boolean h;
    private final Context context;

    public a_2(Context context, int availability) {
        this.context = context;
        this.a = availability;
    }

    // The store page of this app, or null when there is no update.
    public PendingIntent a(k_2 options) {
        if (a != 2) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }
}
