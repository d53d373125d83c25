/*
 * Shows the favourite photos in a three-column grid. onCreate wires the back button to the back
 * dispatcher and builds a PhotoGridAdapter whose tap callback passes a PhotoActionRunnable to
 * showAd. It then observes the view model's photoEvents and starts the favourites query. The query
 * runs on the io scheduler, its success and error each go to a PhotoListHandler on the main
 * thread, and the photoEvents observer refreshes the grid and the empty-state text.
 */
package com.soltevik.glitter.presentation.main;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.soltevik.glitter.domain.Photo;

import java.util.List;

import ads.AppSetupFunction;
import ads.update.PhotoListHandler;
import ads.update.PhotoViewModel;
import app.base.BaseAdActivity;
import app.photo.FavoriteBindingInflater;
import app.photo.HomeViewModelProvider;
import app.photo.PhotoActionRunnable;
import app.data.LambdaAdapter;
import databinding.FavoriteBinding;
import state.PhotoStateLoaded;

/**
 * The favourite photos; a tap shows an interstitial, then the photo viewer.
 */
public final class FavoriteActivity extends BaseAdActivity<FavoriteBinding> {
    public FavoriteActivity() {
        super(FavoriteBindingInflater.INSTANCE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.btnBack.setOnClickListener(view -> getOnBackPressedDispatcher().onBackPressed());
        PhotoGridAdapter adapter = new PhotoGridAdapter(photo -> showAd(new PhotoActionRunnable(this, photo, 0), false));
        binding.rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvPhoto.setAdapter(adapter);
        PhotoViewModel viewModel = (PhotoViewModel) new HomeViewModelProvider(this, 3).invoke();
        viewModel.photoEvents.observe(this, state -> {
            // Any state other than PhotoStateLoaded counts as no photos, so the grid is cleared
            // and txtEmpty is shown.
            List<Photo> photos = state instanceof PhotoStateLoaded ? (List<Photo>) ((PhotoStateLoaded) state).photos : List.of();
            adapter.submit(photos);
            binding.txtEmpty.setVisibility(photos.isEmpty() ? View.VISIBLE : View.GONE);
        });
        // The subscription is kept in the view model's disposables, so it can be disposed together
        // with them rather than with this activity.
        viewModel.disposables.add(viewModel.repository.findFavPhotos()
                .subscribeOn(viewModel.schedulerProvider.io())
                .observeOn(viewModel.schedulerProvider.mainThread())
                .subscribe(new LambdaAdapter(new PhotoListHandler(viewModel, 0), 0),
                        new LambdaAdapter(new PhotoListHandler(viewModel, 1), 1)));
    }
}
