/*
 * Opens the viewer on the first photo of the served album and presses save. It then reads what the
 * app inserted and wrote through Robolectric's shadow content resolver: a Downloads row with its
 * path, type and name, and bytes that decode as an image. Last, it checks that the progress dialog
 * is gone and the success snackbar shows.
 */
package com.soltevik.glitter.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.soltevik.glitter.R;
import com.soltevik.glitter.presentation.main.PhotoViewActivity;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;

import testsupport.ViewerTestCase;

public class SavePhotoTest extends ViewerTestCase {
    @Test
    public void savesThePhotoIntoDownloadsAndSaysSo() {
        PhotoViewActivity viewer = openViewer(naturePhoto(1)).get();
        ShadowContentResolver resolver = shadowOf(viewer.getContentResolver());
        resolver.setNextDatabaseIdForInserts(0); // the next row is downloads/1
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // The captured stream only fills if the app opens an output stream on exactly this URI, so
        // the id set above and this path segment must agree.
        resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Downloads.EXTERNAL_CONTENT_URI, "1"), written);

        viewer.binding.btnSavePhoto.performClick();
        // The dialog is already up right after the click, before the background save has written
        // anything.
        assertTrue(viewer.progressLoadingDialog.isShowing());
        // waitFor idles the main looper and sleeps 10 ms per try, giving up with an AssertionError
        // after 3000 tries.
        waitFor(() -> written.size() > 0);
        ContentValues row = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals("Download/Glitter", row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals("image/jpeg", row.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        // The display name is "Glitter-" followed by exactly twelve digits and ".jpg".
        assertTrue(row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).matches("Glitter-\\d{12}\\.jpg"));
        // decodeByteArray returns null for bytes it cannot decode, so the width check fails unless
        // a real image was written.
        Bitmap saved = BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size());
        assertTrue(saved.getWidth() > 0);

        // Advancing the main looper's clock by a second runs delayed UI work, so the dialog can
        // close and the snackbar appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(viewer.progressLoadingDialog.isShowing());
        assertEquals(viewer.getString(R.string.save_photo_success), snackbarText(viewer));
    }
}
