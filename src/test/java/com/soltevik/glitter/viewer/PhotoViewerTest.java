/*
 * Checks the photo viewer opened through ViewerTestCase. With no network it shows a no-internet
 * snackbar, it opens the album's pager at the tapped photo, and its favourite button adds and
 * removes the photo with a matching icon and snackbar. The second test checks that a photo handed
 * over in memory by the album grid does not override a later photo handed over only in the intent.
 */
package com.soltevik.glitter.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.soltevik.glitter.R;
import com.soltevik.glitter.presentation.main.PhotoViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import testsupport.ViewerTestCase;
import app.photo.SharedHelpers;

public class PhotoViewerTest extends ViewerTestCase {
    @Test
    public void opensTheAlbumAtTheTappedPhotoAndTogglesItsFavourite() {
        Application app = RuntimeEnvironment.getApplication();
        // With no active network the viewer's connectivity check fails, which produces the
        // snackbar checked at 764.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PhotoViewActivity viewer = openViewer(naturePhoto(2)).get();
        assertEquals(viewer.getString(R.string.no_internet), snackbarText(viewer));
        // naturePhoto(2) is the second of three photos, so the pager opens at index 1.
        assertEquals(1, viewer.binding.viewPager.getCurrentItem());
        assertEquals(3, viewer.binding.viewPager.getAdapter().getItemCount());
        assertEquals(R.drawable.ic_favorite_border, imageResource(viewer.binding.btnFav));

        viewer.binding.btnFav.performClick();
        // The favourite is saved asynchronously; isFavorite flips once it is stored, and the icon
        // follows.
        waitFor(() -> viewer.isFavorite);
        assertEquals(R.drawable.ic_favorite, imageResource(viewer.binding.btnFav));
        assertEquals(viewer.getString(R.string.save_favorite_message), snackbarText(viewer));
        viewer.binding.btnBack.performClick();
        assertTrue(viewer.isFinishing());

        // A new viewer on the same photo finds it stored as a favourite, so the state survives the
        // first viewer finishing.
        PhotoViewActivity again = openViewer(naturePhoto(2)).get();
        waitFor(() -> again.isFavorite);
        assertEquals(R.drawable.ic_favorite, imageResource(again.binding.btnFav));
        again.binding.btnFav.performClick();
        waitFor(() -> !again.isFavorite);
        assertEquals(R.drawable.ic_favorite_border, imageResource(again.binding.btnFav));
        assertEquals(again.getString(R.string.delete_favorite_message), snackbarText(again));
    }

    @Test
    public void aPhotoOpenedLaterIsNotReplacedByOneTheAlbumGridHandedOver() {
        // the album grid hands its photo over in memory as well as in the intent
        SharedHelpers.currentPhoto = naturePhoto(1);
        openViewer(naturePhoto(1)).get().finish();

        // the favourites list hands it over in the intent only
        PhotoViewActivity viewer = openViewer(naturePhoto(3)).get();
        assertEquals(2, viewer.binding.viewPager.getCurrentItem());
        assertEquals("nature1-03", viewer.getViewModel().photo.getPhotoId());
    }
}
