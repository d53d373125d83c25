/*
 * Receives a result as a one-argument Kotlin function and acts on the PhotoViewActivity according
 * to kind, returning Unit.INSTANCE on every path. Kind 0 is used as the success handler of the
 * live-wallpaper task in PhotoViewCallback. Kinds 1 and 2 treat the result as a file path and
 * start a crop; kind 2 also sets isSaving so PhotoViewCallback.onActivityResult takes its
 * live-wallpaper branch. Kinds 3 and up schedule a ShareRunnable one second later on the calling
 * thread's looper.
 */
package app.photo;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.soltevik.glitter.R;
import com.soltevik.glitter.parallax.LiveWallpaperService;
import com.soltevik.glitter.presentation.main.PhotoViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WallpaperLauncher implements Function1 {
   public final int kind;
   public final PhotoViewActivity activity;

   public WallpaperLauncher(PhotoViewActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   // kind 0: open the live wallpaper picker, 1-2: crop the saved file, 3 and above: delayed follow-up on the path
   @Override
   public final Object invoke(Object result) {
      Unit done = Unit.INSTANCE;
      final int kind = this.kind;
      final PhotoViewActivity activity = this.activity;
      String path;
      Uri uri;
      if (kind != 0) {
         if (kind != 1) {
            if (kind != 2) {
               // Kind 3 and all larger kinds differ only in the ShareRunnable kind: 3 passes
               // 0, and every larger kind passes 1.
               if (kind != 3) {
                  path = (String) result;
                  Looper looper = Looper.myLooper();
                  // On a thread with no Looper nothing is posted and the path is dropped.
                  if (looper != null) {
                     Handler handler = new Handler(looper);
                     handler.postDelayed(new ShareRunnable(activity, path, 1), 1000L);
                  }
               } else {
                  path = (String) result;
                  Looper looper = Looper.myLooper();
                  if (looper != null) {
                     Handler handler = new Handler(looper);
                     handler.postDelayed(new ShareRunnable(activity, path, 0), 1000L);
                  }
               }
            } else {
               path = (String) result;
               activity.isSaving = true;
               uri = Uri.parse("file://" + path);
               activity.startCrop(uri);
            }
         } else {
            uri = Uri.parse("file://" + (String) result);
            activity.startCrop(uri);
         }
      } else {
         activity.dismissProgressDialog();

         try {
            // First asks for the live wallpaper change screen with LiveWallpaperService
            // preselected.
            Intent intent = (new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER")).putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(activity, LiveWallpaperService.class)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
         } catch (ActivityNotFoundException e) {
            try {
               // If nothing handles that, it falls back to the general live wallpaper chooser, and
               // then to a long toast if neither exists.
               Intent intent = (new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               activity.startActivity(intent);
            } catch (ActivityNotFoundException e1) {
               Toast.makeText(activity, R.string.toast_failed_launch_wallpaper_chooser, Toast.LENGTH_LONG).show();
            }
         }
      }

      return done;
   }
}
