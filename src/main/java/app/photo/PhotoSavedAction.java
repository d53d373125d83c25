package app.photo;

import com.soltevik.glitter.R;
import com.soltevik.glitter.presentation.main.PhotoViewActivity;

/**
 * The follow-up of saving a photo: kind 15 closes the progress dialog and shows the "saved"
 * message after an interstitial.
 */
public final class PhotoSavedAction implements Runnable {
    public final PhotoViewActivity activity;
    public final int kind;

    public PhotoSavedAction(PhotoViewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.dismissProgressDialog();
        activity.showAd(new PhotoActionRunnable(activity, activity.getString(R.string.save_photo_success), 1), true);
    }
}
