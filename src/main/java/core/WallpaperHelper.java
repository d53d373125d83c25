/*
 * Static helpers that set a bitmap as the wallpaper of either the home screen or the lock screen
 * through WallpaperManager, each returning Unit.INSTANCE.
 */
package core;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import java.io.IOException;

import kotlin.Unit;

/**
 * Sets a bitmap as the wallpaper of one screen only.
 */
public final class WallpaperHelper {
    private WallpaperHelper() {
    }

    public static Unit setHomeScreen(WallpaperManager manager, Bitmap bitmap) throws IOException {
        // A null crop hint uses the whole bitmap, true allows the wallpaper to be backed up, and
        // FLAG_SYSTEM limits the change to the home screen.
        manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
        return Unit.INSTANCE;
    }

    public static Unit setLockScreen(WallpaperManager manager, Bitmap bitmap) throws IOException {
        manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
        return Unit.INSTANCE;
    }
}
