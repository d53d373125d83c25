package androidx.viewpager2.adapter;

import androidx.viewpager2.widget.ViewPager2;

import com.soltevik.glitter.domain.Photo;
import com.soltevik.glitter.presentation.main.PhotoViewActivity;

/**
 * Page callback of the photo viewer (R8 merged this lambda into the adapter package): kind 2 makes
 * the selected page's photo the current one and reads its favourite state.
 */
public final class b_2 extends ViewPager2.OnPageChangeCallback {
    public final PhotoViewActivity activity;
    public final int kind;

    public b_2(PhotoViewActivity activity, int kind) {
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
