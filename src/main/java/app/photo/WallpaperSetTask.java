/*
 * Runs as a Callable: it reads the image through the content resolver, fits it to the screen and
 * hands it to WallpaperManager according to the destination.
 */
package app.photo;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.soltevik.glitter.presentation.main.PhotoViewActivity;

import java.util.concurrent.Callable;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;
import core.WallpaperHelper;
import timber.log.Timber;
import wallpaper.WallpaperDestination;

/**
 * Loads the image at uri and sets it as wallpaper for destination. Any failure is logged, and
 * Unit.INSTANCE is returned instead of thrown.
 */
public final class WallpaperSetTask implements Callable {
   public final PhotoViewActivity activity;
   public final Uri uri;
   public final WallpaperDestination destination;

   public WallpaperSetTask(PhotoViewActivity activity, Uri uri, WallpaperDestination destination) {
      this.activity = activity;
      this.uri = uri;
      this.destination = destination;
   }

   @Override
   public final Object call() {
      final PhotoViewActivity activity = this.activity;
      Uri uri = this.uri;
      final WallpaperDestination destination = this.destination;
      Object result = Unit.INSTANCE;

      try {
         final Bitmap bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri);
         final WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
         // Below API 24 the destination is ignored and the unfitted bitmap becomes the wallpaper.
         if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            wallpaperManager.setBitmap(bitmap);
         } else {
            // Branches on the enum's ordinal: 0 goes to setHomeScreen, 1 to setLockScreen and 2 to
            // setBitmap. A further constant would throw NoWhenBranchMatchedException, which the
            // catch below logs.
            int ordinal = destination.ordinal();
            if (ordinal != 0) {
               if (ordinal != 1) {
                  if (ordinal != 2) {
                     throw new NoWhenBranchMatchedException();
                  }

                  wallpaperManager.setBitmap(SharedHelpers.fitToScreen(activity, bitmap));
               } else {
                  // Only home and lock return the helper's result. Both returns
                  // Unit.INSTANCE.
                  result = WallpaperHelper.setLockScreen(wallpaperManager, SharedHelpers.fitToScreen(activity, bitmap));
               }
            } else {
               result = WallpaperHelper.setHomeScreen(wallpaperManager, SharedHelpers.fitToScreen(activity, bitmap));
            }
         }
      } catch (Exception e) {
         // This also covers a Uri that cannot be decoded. result then stays Unit.INSTANCE, since
         // each assignment is the last step in its branch.
         Timber.e(e);
      }

      return result;
   }
}
