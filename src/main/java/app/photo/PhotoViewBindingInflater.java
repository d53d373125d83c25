/*
 * Inflates the photo view layout and wraps its views in an ActivityPhotoViewBinding, exposed
 * through the shared INSTANCE as a one-argument Kotlin function reference. invoke takes a
 * LayoutInflater, inflates without a parent, then looks up each required child in a fixed order,
 * nesting each lookup inside the previous success. Before each lookup it records the id being
 * sought, so when a lookup returns null the thrown NullPointerException names the first missing
 * view. The binding is built only when every lookup succeeds.
 */
package app.photo;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.soltevik.glitter.R;

import databinding.ActivityPhotoViewBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.viewbinding.ViewBindings;

public final class PhotoViewBindingInflater
        extends FunctionReferenceImpl
        implements Function1 {
   /**
    * Single shared reference of arity 1 owned by ActivityPhotoViewBinding, so callers can pass the
    * inflate step as a value without allocating a new one.
    */
   public static final PhotoViewBindingInflater INSTANCE = new PhotoViewBindingInflater(1, ActivityPhotoViewBinding.class,
         "inflate(Landroid/view/LayoutInflater;)Lcom/soltevik/glitter/databinding/ActivityPhotoViewBinding;");

   public PhotoViewBindingInflater(int arity, Class owner, String signature) {
      // Reports the function name as inflate with flags 0, and passes the signature string through
      // unchanged.
      super(arity, owner, "inflate", signature, 0);
   }

   @Override
   public final Object invoke(Object value) {
      LayoutInflater inflater = (LayoutInflater) value;
      // A null parent with attachToRoot false returns the layout root itself, which is both
      // searched below and later cast to ConstraintLayout.
      View view = inflater.inflate(R.layout.activity_photo_view, null, false);
      // id of the view being looked up, reported if it is missing
      int missingId = R.id.adLayout;
      // adLayout, layoutTools and lblParallax must exist but are not kept; their lookups only gate
      // the rest of the chain.
      if ((LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.adLayout) != null) {
         missingId = R.id.btnBack;
         AppCompatImageView btnBack = ViewBindings.findChildViewById(view, R.id.btnBack);
         if (btnBack != null) {
            missingId = R.id.btnFav;
            AppCompatImageView btnFav = ViewBindings.findChildViewById(view, R.id.btnFav);
            if (btnFav != null) {
               missingId = R.id.btnFullscreen;
               LinearLayoutCompat btnFullscreen = ViewBindings.findChildViewById(view, R.id.btnFullscreen);
               if (btnFullscreen != null) {
                  missingId = R.id.btnParallax;
                  LinearLayoutCompat btnParallax = ViewBindings.findChildViewById(view, R.id.btnParallax);
                  if (btnParallax != null) {
                     missingId = R.id.btnSavePhoto;
                     LinearLayoutCompat btnSavePhoto = ViewBindings.findChildViewById(view, R.id.btnSavePhoto);
                     if (btnSavePhoto != null) {
                        missingId = R.id.btnSetWallpaper;
                        LinearLayoutCompat btnSetWallpaper = ViewBindings.findChildViewById(view, R.id.btnSetWallpaper);
                        if (btnSetWallpaper != null) {
                           missingId = R.id.btnShare;
                           LinearLayoutCompat btnShare = ViewBindings.findChildViewById(view, R.id.btnShare);
                           if (btnShare != null) {
                              missingId = R.id.layoutTools;
                              if ((LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.layoutTools) != null) {
                                 missingId = R.id.lblParallax;
                                 if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.lblParallax) != null) {
                                    // If the layout root is not a ConstraintLayout, this cast
                                    // throws ClassCastException instead of the missing-view error.
                                    ConstraintLayout layout = (ConstraintLayout) view;
                                    missingId = R.id.viewPager;
                                    ViewPager2 viewPager = ViewBindings.findChildViewById(view, R.id.viewPager);
                                    if (viewPager != null) {
                                       // The root layout fills two constructor slots: the binding
                                       // root and one more layout field.
                                       return new ActivityPhotoViewBinding(layout, btnBack, btnFav, btnFullscreen, btnParallax, btnSavePhoto, btnSetWallpaper, btnShare, layout, viewPager);
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Example: with adLayout and btnBack present but btnFav absent, missingId was last set to
      // R.id.btnFav, so the message ends with that id's full resource name.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
