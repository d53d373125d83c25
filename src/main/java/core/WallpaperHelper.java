package core;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import java.io.IOException;

import common.VoidResult;

/**
 * Sets a bitmap as the wallpaper of one screen only.
 */
public final class WallpaperHelper {
    private WallpaperHelper() {
    }

    public static VoidResult setHomeScreen(WallpaperManager manager, Bitmap bitmap) throws IOException {
        manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
        return VoidResult.INSTANCE;
    }

    public static VoidResult setLockScreen(WallpaperManager manager, Bitmap bitmap) throws IOException {
        manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
        return VoidResult.INSTANCE;
    }
}
