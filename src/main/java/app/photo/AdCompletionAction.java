package app.photo;

import android.app.Dialog;
import android.graphics.Color;
import android.widget.ImageView;

import com.soltevik.glitter.presentation.main.PhotoViewActivity;

import ads.AdCallback;

/**
 * The action after the full-screen button's interstitial: shows the current photo full screen
 * (kind 0), loaded through the activity's image loader; a tap closes it.
 */
public final class AdCompletionAction implements AdCallback {
    public final PhotoViewActivity activity;
    public final int kind;

    public AdCompletionAction(PhotoViewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(activity);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(view -> dialog.dismiss());
        dialog.setContentView(image);
        new PhotoViewCallback(activity, kind).loadImage(image, activity.getViewModel().photo.getPath());
        dialog.show();
    }
}
