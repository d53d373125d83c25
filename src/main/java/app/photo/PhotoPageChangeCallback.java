package app.photo;

import androidx.viewpager2.widget.ViewPager2;

import com.soltevik.glitter.domain.Photo;
import com.soltevik.glitter.presentation.main.PhotoViewActivity;

/**
 * Page callback of the photo viewer: kind 2 makes the selected page's photo the current one and
 * reads its favourite state.
 */
public final class PhotoPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final PhotoViewActivity activity;
    public final int kind;

    public PhotoPageChangeCallback(PhotoViewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        Photo photo = activity.pendingList.get(position);
        activity.getViewModel().photo = photo;
        activity.checkFavorite(photo.getPhotoId());
    }
}
