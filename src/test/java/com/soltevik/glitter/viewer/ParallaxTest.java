/*
 * Checks the parallax button. After the shared crop step, the cropped picture is saved to the live
 * wallpaper service's picture file at the screen's aspect ratio, and the live wallpaper picker is
 * started for this app's service. When no activity can take the picker intent, a toast says so,
 * yet the picture is still saved. Native graphics mode makes saving and decoding the bitmap work
 * on real pixels.
 */
package com.soltevik.glitter.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.soltevik.glitter.R;
import com.soltevik.glitter.parallax.LiveWallpaperService;
import com.soltevik.glitter.presentation.main.PhotoViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.GraphicsMode;

import testsupport.ViewerTestCase;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ParallaxTest extends ViewerTestCase {
    @Test
    public void cropsAndSavesThePictureThenOffersTheLiveWallpaper() {
        PhotoViewActivity viewer = openViewer(naturePhoto(3)).get();
        viewer.binding.btnParallax.performClick();
        // SetWallpaperTest.crop performs the crop step that the parallax and set-wallpaper buttons
        // share.
        SetWallpaperTest.crop(viewer);

        waitFor(() -> shadowOf(viewer).peekNextStartedActivityForResult() != null);
        Intent picker = shadowOf(viewer).getNextStartedActivityForResult().intent;
        // ACTION_CHANGE_LIVE_WALLPAPER with EXTRA_LIVE_WALLPAPER_COMPONENT asks the system picker
        // to open on this app's LiveWallpaperService directly.
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
        assertEquals(new ComponentName(viewer, LiveWallpaperService.class),
                picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        Bitmap saved = BitmapFactory.decodeFile(LiveWallpaperService.pictureFile(viewer).getPath());
        assertNotNull(saved);
        // The saved crop's width-to-height ratio must match the screen's within 0.01; for example,
        // a 1080 by 1920 screen would need a crop near 0.5625.
        float screen = (float) viewer.getResources().getDisplayMetrics().widthPixels
                / viewer.getResources().getDisplayMetrics().heightPixels;
        assertEquals(screen, (float) saved.getWidth() / saved.getHeight(), 0.01f);
        // The loading dialog shown while saving is gone by the time the picker starts.
        assertFalse(viewer.progressLoadingDialog.isShowing());

        // the next crop is for a plain wallpaper again: it asks for the screen
        viewer.binding.btnSetWallpaper.performClick();
        SetWallpaperTest.crop(viewer);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnSetHomeScreen));
    }

    @Test
    public void saysSoWhenNoLiveWallpaperPickerExists() {
        // checkActivities(true) makes Robolectric's startActivity throw ActivityNotFoundException
        // for intents that no registered activity resolves, as on a device without the picker.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        PhotoViewActivity viewer = openViewer(naturePhoto(3)).get();
        viewer.binding.btnParallax.performClick();
        SetWallpaperTest.crop(viewer);

        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(viewer.getString(R.string.toast_failed_launch_wallpaper_chooser), ShadowToast.getTextOfLatestToast());
        // The picture is saved even though the picker could not start.
        assertNotNull(BitmapFactory.decodeFile(LiveWallpaperService.pictureFile(viewer).getPath()));
    }
}
