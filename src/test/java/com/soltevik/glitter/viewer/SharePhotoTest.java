package com.soltevik.glitter.viewer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.soltevik.glitter.presentation.main.PhotoViewActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;

import testsupport.ViewerTestCase;

public class SharePhotoTest extends ViewerTestCase {
    @Test
    public void sharesTheDownloadedPhotoThroughTheFileProvider() throws Exception {
        PhotoViewActivity viewer = openViewer(naturePhoto(2)).get();
        viewer.binding.btnShare.performClick();
        File copy = new File(viewer.getFilesDir(), "photo_temp.jpg");
        // The copy's appearance in the files directory is the sign that the background download
        // has reached disk.
        waitFor(copy::exists);
        // Advancing the looper by a second lets the chooser start on the main thread after the
        // copy is made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI uses the app's file-provider authority and the "files" path segment for the
        // files directory, ending in the copy's name.
        assertEquals("content://com.soltevik.glitter.fileprovider/files/photo_temp.jpg", stream.toString());
        try (InputStream shared = viewer.getContentResolver().openInputStream(stream)) {
            // Equal bytes show that the URI resolves through the content resolver to the copy on
            // disk.
            assertArrayEquals(Files.readAllBytes(copy.toPath()), shared.readAllBytes());
        }
        // The progress dialog must be closed once the chooser has started.
        assertFalse(viewer.progressLoadingDialog.isShowing());
    }
}
