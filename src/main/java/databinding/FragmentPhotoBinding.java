/*
 * Binding for one album page that does its own inflation: inflate builds the fragment_photo layout
 * and finds its rvPhoto.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.soltevik.glitter.R;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_photo: the album's photo grid.
 */
public final class FragmentPhotoBinding implements ViewBinding {
    private final View rootView;
    public final RecyclerView rvPhoto;

    /**
     * Private, so instances come only from inflate.
     */
    private FragmentPhotoBinding(View rootView, RecyclerView rvPhoto) {
        this.rootView = rootView;
        this.rvPhoto = rvPhoto;
    }

    public static FragmentPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_photo, parent, attachToParent);
        // When attachToParent is true, LayoutInflater returns the parent, so the root stored here
        // is the parent rather than the layout's own top view.
        return new FragmentPhotoBinding(view, view.findViewById(R.id.rvPhoto));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
