/*
 * Handles one button of the wallpaper destination dialog: kind 0 sets the cropped image as home
 * wallpaper, 1 as lock, any other kind as both, then dismisses the dialog.
 */
package app.photo;

import android.net.Uri;
import android.view.View;

import com.soltevik.glitter.presentation.main.PhotoViewActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import wallpaper.WallpaperDestination;

public final class WallpaperChoiceListener implements View.OnClickListener {
   public final int kind;
   public final PhotoViewActivity activity;
   public final Uri uri;
   public final MaterialDialog dialog;

   /**
    * The three listeners built for one dialog share uri and dialog; only kind differs between
    * them.
    */
   public WallpaperChoiceListener(PhotoViewActivity activity, Uri uri, MaterialDialog dialog, int kind) {
      this.kind = kind;
      this.activity = activity;
      this.uri = uri;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         this.activity.setWallpaper(WallpaperDestination.HOME, this.uri);
         this.dialog.dismiss();
         return;
      case 1:
         this.activity.setWallpaper(WallpaperDestination.LOCK, this.uri);
         this.dialog.dismiss();
         return;
      default:
         this.activity.setWallpaper(WallpaperDestination.BOTH, this.uri);
         this.dialog.dismiss();
      }
   }
}
