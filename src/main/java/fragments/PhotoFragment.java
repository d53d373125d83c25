/*
 * One album page of the home pager. newInstance stores the album name in the arguments, and
 * onViewCreated reads it back and builds a three-column grid whose taps go to the host's showAd.
 * It observes the view model's loadingState, then asks the view model to load the album from the
 * local database and to check for an update. Only PhotoStateLoaded states reach the grid; other
 * states leave it as it was.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.soltevik.glitter.domain.Photo;
import com.soltevik.glitter.presentation.main.PhotoGridAdapter;

import java.util.List;

import ads.update.PhotoViewModel;
import app.base.BaseAdActivity;
import app.base.BaseBindingFragment;
import app.photo.HomeViewModelProvider;
import app.photo.PhotoActionRunnable;
import databinding.FragmentPhotoBinding;
import state.PhotoStateLoaded;

/**
 * One album of the home pager: its photos from the local database (fetched from the API when there
 * are too few); a tap shows an interstitial, then the photo viewer.
 */
public final class PhotoFragment extends BaseBindingFragment {
    /**
     * Set from the arguments in onViewCreated and null before that.
     */
    public String album;

    public PhotoFragment() {
        super((inflater, parent, attach) -> FragmentPhotoBinding.inflate((LayoutInflater) inflater, (ViewGroup) parent,
                (Boolean) attach));
    }

    /**
     * The album travels in the arguments Bundle rather than a field, so it survives the system
     * recreating the fragment.
     */
    public static PhotoFragment newInstance(String album) {
        PhotoFragment fragment = new PhotoFragment();
        Bundle arguments = new Bundle();
        arguments.putString("album", album);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        album = requireArguments().getString("album");
        // The cast runs at tap time, so this fragment must be hosted by a BaseAdActivity or the
        // first tap fails.
        PhotoGridAdapter adapter = new PhotoGridAdapter(photo -> ((BaseAdActivity) requireActivity())
                .showAd(new PhotoActionRunnable(photo, this), false));
        FragmentPhotoBinding photoBinding = (FragmentPhotoBinding) binding;
        photoBinding.rvPhoto.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        photoBinding.rvPhoto.setAdapter(adapter);
        PhotoViewModel viewModel = (PhotoViewModel) new HomeViewModelProvider(this, 0).invoke();
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed even
        // if the fragment stays alive in the pager.
        viewModel.loadingState.observe(getViewLifecycleOwner(), state -> {
            if (state instanceof PhotoStateLoaded) {
                adapter.submit((List<Photo>) ((PhotoStateLoaded) state).photos);
            }
        });
        // Runs on every view creation, so returning to the page reloads the album and checks it
        // again.
        viewModel.loadLocalPhotos(album);
        viewModel.checkUpdate(album);
    }
}
