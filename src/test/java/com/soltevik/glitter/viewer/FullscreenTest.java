/*
 * Checks that the viewer's fullscreen button, after the interstitial, shows a dialog with the
 * photo in an ImageView, and that tapping the image dismisses the dialog.
 */
package com.soltevik.glitter.viewer;

import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.soltevik.glitter.presentation.main.PhotoViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import testsupport.ViewerTestCase;

public class FullscreenTest extends ViewerTestCase {
    @Test
    public void showsThePhotoFullScreenAfterTheInterstitial() {
        PhotoViewActivity viewer = openViewer(naturePhoto(1)).get();
        viewer.binding.btnFullscreen.performClick();
        // The dialog appears only after the interstitial and loading, so the test waits until it
        // is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The image is the first child of the dialog's content frame.
        ImageView image = (ImageView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        // Waits for the load to set a bitmap drawable before tapping.
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        image.performClick();
        assertFalse(dialog.isShowing());
    }
}
