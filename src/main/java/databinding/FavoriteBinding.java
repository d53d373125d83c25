/*
 * Holder for the favourites screen's root, back button, photo RecyclerView and empty-state text,
 * each assigned once in the constructor.
 */
package databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_favorite; FavoriteBindingInflater looks the views up.
 */
public final class FavoriteBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView btnBack;
    public final RecyclerView rvPhoto;
    public final AppCompatTextView txtEmpty;

    /**
     * No lookups or checks happen here; FavoriteActivity reads btnBack, rvPhoto and txtEmpty from
     * the instance it receives.
     */
    public FavoriteBinding(ConstraintLayout rootView, AppCompatImageView btnBack, RecyclerView rvPhoto,
            AppCompatTextView txtEmpty) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.rvPhoto = rvPhoto;
        this.txtEmpty = txtEmpty;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
