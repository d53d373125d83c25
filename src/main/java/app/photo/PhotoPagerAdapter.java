package app.photo;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.base.BaseAdActivity;

import com.soltevik.glitter.presentation.main.HomeActivity;
import com.soltevik.glitter.presentation.main.PhotoViewActivity;

import store.AppState;

import util.RuntimeChecks;

/**
 * Page count depends on kind. Kind 0, from HomeActivity, counts AppState.pages. Kind 1, from
 * PhotoViewActivity, counts its pendingList. Only the constructor used sets kind.
 */
public final class PhotoPagerAdapter extends FragmentStateAdapter {
    public final int kind;
    public final BaseAdActivity activity;

    public PhotoPagerAdapter(HomeActivity activity, FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.kind = 0;
        // The home form requires a non-null FragmentActivity. The check runs after super has
        // already received it.
        RuntimeChecks.checkParameter(fragmentActivity, "fa");
        this.activity = activity;
    }

    public PhotoPagerAdapter(PhotoViewActivity activity, PhotoViewActivity fragmentActivity) {
        super(fragmentActivity);
        this.kind = 1;
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        switch (kind) {
            case 0:
                return AppState.pages.size();
            default:
                // Only kind 1 reaches here, and its activity is always a PhotoViewActivity. The
                // size is read fresh on each call.
                return ((PhotoViewActivity) activity).pendingList.size();
        }
    }
}
