package wallpaper;

/**
 * Which screen a wallpaper is set on; WallpaperSetTask relies on this order.
 */
public enum WallpaperDestination {
    HOME,
    LOCK,
    BOTH
}
