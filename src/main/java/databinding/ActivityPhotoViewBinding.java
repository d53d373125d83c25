/*
 * Plain holder for the photo viewer screen's views, filled once through the constructor and never
 * changed afterwards. inflate leaves the layout lookup to PhotoViewBindingInflater and casts its
 * result. getRoot returns the top ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.photo.PhotoViewBindingInflater;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_photo_view; PhotoViewBindingInflater looks the views up.
 */
public final class ActivityPhotoViewBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, whose covariant return keeps the ConstraintLayout
     * type.
     */
    private final ConstraintLayout rootView;
    public final AppCompatImageView btnBack;
    public final AppCompatImageView btnFav;
    public final LinearLayoutCompat btnFullscreen;
    public final LinearLayoutCompat btnParallax;
    public final LinearLayoutCompat btnSavePhoto;
    public final LinearLayoutCompat btnSetWallpaper;
    public final LinearLayoutCompat btnShare;
    public final ConstraintLayout container;
    public final ViewPager2 viewPager;

    /**
     * Every view arrives already found; the constructor does no lookups and no null checks, so a
     * view that is missing shows up only when its field is used.
     */
    public ActivityPhotoViewBinding(ConstraintLayout rootView, AppCompatImageView btnBack, AppCompatImageView btnFav,
            LinearLayoutCompat btnFullscreen, LinearLayoutCompat btnParallax, LinearLayoutCompat btnSavePhoto,
            LinearLayoutCompat btnSetWallpaper, LinearLayoutCompat btnShare, ConstraintLayout container,
            ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnFav = btnFav;
        this.btnFullscreen = btnFullscreen;
        this.btnParallax = btnParallax;
        this.btnSavePhoto = btnSavePhoto;
        this.btnSetWallpaper = btnSetWallpaper;
        this.btnShare = btnShare;
        this.container = container;
        this.viewPager = viewPager;
    }

    /**
     * The cast assumes PhotoViewBindingInflater.INSTANCE returns an ActivityPhotoViewBinding; any
     * other result fails here with ClassCastException.
     */
    public static ActivityPhotoViewBinding inflate(LayoutInflater inflater) {
        return (ActivityPhotoViewBinding) PhotoViewBindingInflater.INSTANCE.invoke(inflater);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
