// Stand-in for Play's activity starter of the update flow: holds the activity that starts it.
package com.google.android.play.core.appupdate;

import android.app.Activity;

public final class ActivityIntentSenderStarter {
    public final Activity activity;

    public ActivityIntentSenderStarter(Activity activity) {
        this.activity = activity;
    }
}
