package androidx.activity;

import com.soltevik.glitter.R;
import com.soltevik.glitter.presentation.main.PhotoViewActivity;

import app.photo.PhotoActionRunnable;

/**
 * The follow-up of saving a photo (R8 merged this lambda into the activity package): kind 15 closes
 * the progress dialog and shows the "saved" message after an interstitial.
 */
public final class m_2 implements Runnable {
    public final PhotoViewActivity activity;
    public final int kind;

    public m_2(PhotoViewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.dismissProgressDialog();
        activity.showAd(new PhotoActionRunnable(activity, activity.getString(R.string.save_photo_success), 1), true);
    }
}
