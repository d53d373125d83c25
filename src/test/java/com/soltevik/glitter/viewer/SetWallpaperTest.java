/*
 * Drives the set-wallpaper flow end to end. The click makes the viewer start a UCrop screen for a
 * result; the test runs that screen itself and feeds its result back. It then presses a
 * destination button in the dialog the viewer shows. Checks cover the bitmaps the shadow
 * WallpaperManager holds per screen, the success snackbar, a counter kept in the viewer's prefs,
 * and the review flow of a fake review manager. A last test checks that each crop ratio's title
 * matches its x/y ratio.
 */
package com.soltevik.glitter.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.soltevik.glitter.R;
import com.soltevik.glitter.presentation.main.PhotoViewActivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.model.AspectRatio;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWallpaperManager;

import app.photo.PhotoViewCallback;

import testsupport.ViewerTestCase;

/**
 * Native graphics mode uses Android's real bitmap code instead of the legacy shadows, so cropped
 * and scaled bitmaps carry real sizes and pixels for getWidth and sameAs to check.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SetWallpaperTest extends ViewerTestCase {
    /** Waits for the crop screen the viewer starts, runs it and hands its result back. */
    static void crop(PhotoViewActivity viewer) {
        ShadowActivity shadow = shadowOf(viewer);
        // Polling is needed because the crop request is not guaranteed to be started within the
        // click itself.
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        Intent request = shadow.getNextStartedActivityForResult().intent;
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, request).setup().get();
        // receiveResult delivers the crop screen's result code and data to the viewer's
        // onActivityResult, as if that screen had finished.
        shadow.receiveResult(request, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    /** Set wallpaper, crop, then the destination button of the dialog; returns the dialog. */
    static Dialog setWallpaper(PhotoViewActivity viewer, int destination) {
        viewer.binding.btnSetWallpaper.performClick();
        crop(viewer);
        // getLatestDialog returns the most recently shown dialog, which here must be the
        // destination chooser.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // destination is a view id inside that dialog, such as R.id.btnSetHomeScreen,
        // R.id.btnSetLockScreen or R.id.btnBoth.
        dialog.findViewById(destination).performClick();
        return dialog;
    }

    @Test
    public void cropsThePhotoAndSetsItOnTheChosenScreen() {
        PhotoViewActivity viewer = openViewer(naturePhoto(1)).get();
        Dialog dialog = setWallpaper(viewer, R.id.btnSetHomeScreen);
        // Choosing a destination dismisses the dialog.
        assertFalse(dialog.isShowing());
        WallpaperManager wallpapers = WallpaperManager.getInstance(viewer);
        waitFor(() -> shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        Bitmap home = shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // The home wallpaper is sized to the display's full width and height in pixels.
        assertEquals(viewer.getResources().getDisplayMetrics().widthPixels, home.getWidth());
        assertEquals(viewer.getResources().getDisplayMetrics().heightPixels, home.getHeight());
        waitFor(() -> viewer.getString(R.string.set_wallpaper_success).equals(snackbarText(viewer)));
        // The counter starts absent (read as 0), so one wallpaper set leaves it at 1.
        assertEquals(1, viewer.getSettings().prefs.getInt("set_wallpaper_parallax", 0));
    }

    @Test
    public void setsLockOrBothScreensAndAsksForAReviewOnTheThirdWallpaper() {
        PhotoViewActivity viewer = openViewer(naturePhoto(1)).get();
        // Seeding the counter at 1 makes the lock-screen set the second wallpaper and the "both"
        // set the third, which is the one that should launch the review.
        viewer.getSettings().prefs.edit().putInt("set_wallpaper_parallax", 1).apply();
        List<ReviewInfo> launched = new ArrayList<>();
        // The override records each ReviewInfo it is asked to launch, while super keeps the fake's
        // own behaviour.
        viewer.reviewManager = new FakeReviewManager(viewer) {
            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
                launched.add(info);
                return super.launchReviewFlow(activity, info);
            }
        };
        // what onCreate asks of the Play Store, answered by the fake
        viewer.reviewManager.requestReviewFlow().addOnCompleteListener(new PhotoViewCallback(viewer, 3));
        ShadowWallpaperManager wallpapers = shadowOf(WallpaperManager.getInstance(viewer));

        setWallpaper(viewer, R.id.btnSetLockScreen);
        waitFor(() -> viewer.getString(R.string.set_wallpaper_success).equals(snackbarText(viewer)));
        assertNotNull(wallpapers.getBitmap(WallpaperManager.FLAG_LOCK));
        // Choosing the lock screen sets only the lock bitmap; the home bitmap stays null.
        assertNull(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM));
        // After the second wallpaper, no review has been launched yet.
        assertTrue(launched.isEmpty());

        // Moving to pager item 2 without smooth scrolling makes the switch immediate, so the next
        // wallpaper comes from that page's photo.
        viewer.binding.viewPager.setCurrentItem(2, false);
        setWallpaper(viewer, R.id.btnBoth);
        waitFor(() -> launched.size() == 1);
        assertNotNull(launched.get(0));
        // "Both" puts the same pixels on the home and lock screens.
        assertTrue(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM).sameAs(wallpapers.getBitmap(WallpaperManager.FLAG_LOCK)));
        assertFalse(viewer.progressLoadingDialog.isShowing());
    }

    @Test
    public void theCropRatiosAreWidthToHeightAsLabelled() {
        PhotoViewActivity viewer = openViewer(naturePhoto(1)).get();
        viewer.binding.btnSetWallpaper.performClick();
        waitFor(() -> shadowOf(viewer).peekNextStartedActivityForResult() != null);
        Intent request = shadowOf(viewer).getNextStartedActivityForResult().intent;
        // The ratios travel in the crop request as a serialized list under UCrop.EXTRA_RATIOS.
        List<AspectRatio> ratios = (List<AspectRatio>) request.getSerializableExtra(UCrop.EXTRA_RATIOS);
        for (AspectRatio ratio : ratios) {
            String[] label = ratio.getTitle().split(":");
            // Only titles with exactly one colon are checked; other titles are skipped. For
            // example, a "16:9" title must have x/y equal to 1.777... within 1e-6.
            if (label.length == 2) {
                assertEquals(ratio.getTitle(), Float.parseFloat(label[0]) / Float.parseFloat(label[1]), ratio.getX() / ratio.getY(), 1e-6f);
            }
        }
    }
}
