/*
 * Runs one of three photo actions as an AdCallback, chosen by kind. The meaning of target and data
 * depends on the kind. Kind 0 expects a FavoriteActivity and a Photo and opens the viewer. Kind 1
 * expects a PhotoViewActivity and a String and shows it in a Snackbar. Any other kind expects a
 * PhotoFragment and a Photo, records the photo in SharedHelpers and then opens the viewer. A
 * target or data of the wrong type fails with a ClassCastException in run.
 */
package app.photo;

import android.content.Context;
import android.content.Intent;

import com.soltevik.glitter.domain.Photo;
import com.soltevik.glitter.presentation.main.FavoriteActivity;
import com.soltevik.glitter.presentation.main.PhotoViewActivity;

import ads.AdCallback;

import app.base.BaseAdActivity;

import fragments.PhotoFragment;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.snackbar.Snackbar;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoActionRunnable implements AdCallback {
    public final int kind;
    public final Object target;
    public final Object data;

    /**
     * Accepts any BaseAdActivity, so the caller must pair kind 0 with a FavoriteActivity and kind
     * 1 with a PhotoViewActivity.
     */
    public PhotoActionRunnable(BaseAdActivity target, Object data, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    /**
     * Always builds the fragment variant, kind 2.
     */
    public PhotoActionRunnable(Photo photo, PhotoFragment target) {
        this.kind = 2;
        this.data = photo;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        int kind = this.kind;
        Object data = this.data;
        switch (kind) {
            case 0: {
                Context activity = (FavoriteActivity) target;
                Intent intent = new Intent(activity, PhotoViewActivity.class);
                Photo photo = (Photo) data;
                intent.putExtra("photo", photo);
                // Here the album comes from the photo itself, while the fragment branch takes it
                // from the fragment.
                intent.putExtra("album", photo.getAlbum());
                activity.startActivity(intent);
                break;
            }
            case 1: {
                ViewBinding binding = ((PhotoViewActivity) target).binding;
                // Throws a NullPointerException if the activity's binding has not been set yet.
                Intrinsics.checkNotNull(binding);
                databinding.ActivityPhotoViewBinding photoBinding = (databinding.ActivityPhotoViewBinding) binding;
                String message = (String) data;
                // The String in data is shown for Snackbar.LENGTH_LONG, anchored to the binding's
                // container.
                Snackbar.make(photoBinding.container, message, Snackbar.LENGTH_LONG).show();
                break;
            }
            default: {
                Photo photo = (Photo) data;
                // The static current photo is set before the viewer starts.
                SharedHelpers.currentPhoto = photo;
                PhotoFragment fragment = (PhotoFragment) target;
                // requireActivity throws IllegalStateException when the fragment is not attached.
                Intent intent = new Intent(fragment.requireActivity(), PhotoViewActivity.class);
                intent.putExtra("photo", photo);
                intent.putExtra("album", fragment.album);
                fragment.requireActivity().startActivity(intent);
                break;
            }
        }
    }
}
