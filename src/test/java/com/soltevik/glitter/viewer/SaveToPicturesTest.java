/*
 * Grants the storage permission and hands the viewer the permission result directly, as if the
 * user had accepted the prompt. It then waits until exactly one JPEG appears in Pictures/Glitter
 * under external storage. After that it checks the file's name pattern, the file URI in the last
 * broadcast, the closed progress dialog and the snackbar text.
 */
package com.soltevik.glitter.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;

import com.soltevik.glitter.presentation.main.PhotoViewActivity;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Test;

import testsupport.ViewerTestCase;

public class SaveToPicturesTest extends ViewerTestCase {
    @Test
    public void savesIntoPicturesOnceTheStoragePermissionIsGranted() {
        PhotoViewActivity viewer = openViewer(naturePhoto(2)).get();
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The shadow application grants the permission, so later permission checks pass; the
        // callback below only tells the activity the request returned.
        shadowOf(viewer.getApplication()).grantPermissions(storage);
        viewer.onRequestPermissionsResult(PhotoViewActivity.REQUEST_CODE, storage, new int[] {PackageManager.PERMISSION_GRANTED});

        File folder = new File(Environment.getExternalStorageDirectory(), "Pictures/Glitter");
        // folder.list() is null until the directory exists, so the null test must come first. A
        // count of exactly one assumes the folder started empty.
        waitFor(() -> folder.list() != null && folder.list().length == 1);
        // The expected name is "Glitter", four digits, then five groups of an underscore and two
        // digits, then ".jpg".
        assertTrue(folder.list()[0].matches("Glitter\\d{4}(_\\d\\d){5}\\.jpg"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<Intent> broadcasts = shadowOf(viewer.getApplication()).getBroadcastIntents();
        assertEquals("file://" + new File(folder, folder.list()[0]).getPath(), broadcasts.get(broadcasts.size() - 1).getDataString());
        assertFalse(viewer.progressLoadingDialog.isShowing());
        assertEquals("Photo saved in Glitter Folder", snackbarText(viewer));
    }
}
