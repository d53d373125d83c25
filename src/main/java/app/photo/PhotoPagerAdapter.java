/*
 * ViewPager2 adapter that serves two screens. With kind 0, built from HomeActivity, it has one
 * PhotoFragment per entry of AppState.albumNames. With kind 1, built from PhotoViewActivity, it
 * has one PhotoPageFragment per entry of pendingList. getItemCount and createFragment read the
 * same list, so a position stays valid only while that list keeps the size last reported.
 */
package app.photo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.base.BaseAdActivity;

import com.soltevik.glitter.presentation.main.HomeActivity;
import com.soltevik.glitter.presentation.main.PhotoViewActivity;

import appdata.AppState;

import fragments.PhotoFragment;
import fragments.PhotoPageFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoPagerAdapter extends FragmentStateAdapter {
    public final int kind;
    public final BaseAdActivity activity;

    public PhotoPagerAdapter(HomeActivity activity, FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.kind = 0;
        Intrinsics.checkNotNullParameter(fragmentActivity, "fa");
        this.activity = activity;
    }

    /**
     * The same activity serves both as the stored host and as the fragment owner passed to the
     * base adapter.
     */
    public PhotoPagerAdapter(PhotoViewActivity activity, PhotoViewActivity fragmentActivity) {
        super(fragmentActivity);
        this.kind = 1;
        this.activity = activity;
    }

    /**
     * Kind 0 shows the album at position, kind 1 the photo at position.
     */
    @Override
    public final Fragment createFragment(int position) {
        if (kind == 0) {
            return PhotoFragment.newInstance(AppState.albumNames.get(position));
        }
        // Only kind 1 reaches this line, because the constructors set kind to 0 or 1 only.
        return PhotoPageFragment.newInstance(((PhotoViewActivity) activity).pendingList.get(position));
    }

    @Override
    public final int getItemCount() {
        switch (kind) {
            case 0:
                return AppState.albumNames.size();
            default:
                // Reached only for kind 1, the one constructor that stores a PhotoViewActivity.
                return ((PhotoViewActivity) activity).pendingList.size();
        }
    }
}
