package android.app.wallpaper;

/**
 * Test host fix, not app code: Robolectric 4.18.1's ShadowWallpaperManager declares methods of
 * SDK 36 that take this class, which SDK 35's android-all lacks, so WallpaperManager could not even
 * be loaded. An empty class of that name lets the shadow load; SDK 35 never calls those methods.
 */
public final class WallpaperDescription {
    private WallpaperDescription() {
    }
}
