/*
 * Runs one of three actions chosen by kind when invoked as a no-argument Kotlin function. Kinds 0
 * and 1 set the activity's favorite flag, put the matching heart icon on btnFav and show a short
 * Snackbar with the matching string. Any other kind returns a new ControlLayout built on the
 * context.
 */
package app.photo;

import android.content.Context;

import com.soltevik.glitter.R;
import com.soltevik.glitter.presentation.main.PhotoViewActivity;
import com.yalantis.ucrop.view.ControlLayout;

import kotlin.Unit;
import databinding.ActivityPhotoViewBinding;
import kotlin.jvm.functions.Function0;
import com.google.android.material.snackbar.Snackbar;

public final class FavoriteToggleAction implements Function0 {
   public final int kind;
   public final Context context;

   public FavoriteToggleAction(Context context, int kind) {
      this.kind = kind;
      this.context = context;
   }

   // kind 0: favorite removed, 1: favorite saved, otherwise builds a ControlLayout
   @Override
   public final Object invoke() {
      Unit done = Unit.INSTANCE;
      final int kind = this.kind;
      final Context context = this.context;
      String message;
      Object result;
      if (kind != 0) {
         if (kind != 1) {
            // Only this branch returns something other than Unit.INSTANCE.
            result = new ControlLayout(context);
         } else {
            // The context must be a PhotoViewActivity for kinds 0 and 1; any other Context fails
            // here with a ClassCastException.
            PhotoViewActivity activity = (PhotoViewActivity) context;
            // isFavorite stays in step with the icon: true beside ic_favorite and false beside
            // ic_favorite_border, as in PhotoViewCallback.onChanged.
            activity.isFavorite = true;
            activity.binding.btnFav.setImageResource(R.drawable.ic_favorite);
            ActivityPhotoViewBinding binding = activity.binding;
            message = activity.getString(R.string.save_favorite_message);
            // Snackbar.make looks up a parent from the view pager to show in. LENGTH_SHORT keeps
            // the message brief, and the branch then yields Unit.INSTANCE.
            Snackbar.make(binding.viewPager, message, Snackbar.LENGTH_SHORT).show();
            result = done;
         }
      } else {
         PhotoViewActivity activity = (PhotoViewActivity) context;
         activity.isFavorite = false;
         activity.binding.btnFav.setImageResource(R.drawable.ic_favorite_border);
         ActivityPhotoViewBinding binding = activity.binding;
         message = activity.getString(R.string.delete_favorite_message);
         Snackbar.make(binding.viewPager, message, Snackbar.LENGTH_SHORT).show();
         result = done;
      }

      return result;
   }
}
