package tasks;

import android.app.Activity;

import com.soltevik.glitter.App;

/**
 * Posted by App.showAdDelayed with kind 1: asks the app-open manager to show its loaded ad.
 */
public final class ActivityTask implements Runnable {
    public final Activity activity;
    public final int kind;

    public ActivityTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            ((App) activity.getApplication()).appOpenManager.showAdIfAvailable(true);
        }
    }
}
