/*
 * Builds one page of the photo viewer. newInstance stores the Photo in the fragment's arguments
 * under "photo". Later, the fragment manager calls onCreateView, which reads the photo back and
 * has Glide load its path into a center-cropped image view made in code; that view is the page's
 * whole layout.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.soltevik.glitter.domain.Photo;

/**
 * One page of the photo viewer: the photo at full size.
 */
public final class PhotoPageFragment extends Fragment {
    public static PhotoPageFragment newInstance(Photo photo) {
        PhotoPageFragment fragment = new PhotoPageFragment();
        Bundle arguments = new Bundle();
        // Arguments are restored when the fragment is recreated, so the photo must travel here and
        // not in a field.
        arguments.putParcelable("photo", photo);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView image = new AppCompatImageView(requireContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Photo photo = requireArguments().getParcelable("photo");
        Glide.with(this).load(photo.getPath()).into(image);
        return image;
    }
}
