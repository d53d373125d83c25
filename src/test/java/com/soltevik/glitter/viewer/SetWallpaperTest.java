package com.soltevik.glitter.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;

import com.soltevik.glitter.R;
import com.soltevik.glitter.presentation.main.PhotoViewActivity;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import testsupport.ViewerTestCase;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SetWallpaperTest extends ViewerTestCase {
    /** Waits for the crop screen the viewer starts, runs it and hands its result back. */
    static void crop(PhotoViewActivity viewer) {
        ShadowActivity shadow = shadowOf(viewer);
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        Intent request = shadow.getNextStartedActivityForResult().intent;
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, request).setup().get();
        shadow.receiveResult(request, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    @Test
    public void cropsThePhotoAndSetsItOnTheChosenScreen() {
        PhotoViewActivity viewer = openViewer(naturePhoto(1)).get();
        viewer.binding.btnSetWallpaper.performClick();
        crop(viewer);

        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnSetHomeScreen).performClick();
        assertFalse(dialog.isShowing());
        WallpaperManager wallpapers = WallpaperManager.getInstance(viewer);
        waitFor(() -> shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        Bitmap home = shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(viewer.getResources().getDisplayMetrics().widthPixels, home.getWidth());
        assertEquals(viewer.getResources().getDisplayMetrics().heightPixels, home.getHeight());
        waitFor(() -> viewer.getString(R.string.set_wallpaper_success).equals(snackbarText(viewer)));
        assertEquals(1, viewer.getSettings().prefs.getInt("set_wallpaper_parallax", 0));
    }
}
