/*
 * Handles clicks in the photo viewer, with the action picked by kind. Kind 0 goes back. Kind 1
 * shows a saving dialog and loads the current photo as a Bitmap. Kinds 2, 3 and 4 download the
 * file only, and kind 4 also shows a wait dialog first. Each load result goes to a
 * PhotoSaveCallback whose kind tells it what to do. Kind 5 shows an ad. Any other kind toggles the
 * favorite state through the view model's repository on RxJava Completables.
 */
package app.photo;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.soltevik.glitter.R;
import com.soltevik.glitter.domain.Photo;
import com.soltevik.glitter.presentation.main.PhotoViewActivity;

import java.io.File;

import ads.AppSetupFunction;
import ads.update.CallbackConsumer;
import ads.update.FavoriteActionRunnable;
import ads.update.PhotoViewModel;

import app.data.LambdaAdapter;

import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;

import io.reactivex.rxjava3.core.Completable;

import extensions.RxExtensions;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoViewClickListener implements View.OnClickListener {
    public final int kind;
    public final PhotoViewActivity activity;

    public PhotoViewClickListener(PhotoViewActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        PhotoViewActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                String message = activity.getString(R.string.saving_photo);
                // Fails fast if getString returned null.
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                activity.showProgressDialog(message);
                RequestManager requestManager = Glide.with(activity);
                // getClass() throws a NullPointerException when the manager is null and otherwise
                // has no effect.
                requestManager.getClass();
                RequestBuilder requestBuilder = requestManager.asBitmap();
                // The current photo comes from the view model, and a null photo throws here after
                // the progress dialog is already showing.
                Photo photo = activity.getViewModel().photo;
                Intrinsics.checkNotNull(photo);
                requestBuilder = requestBuilder.load(photo.getPath());
                // PhotoSaveCallback kind 0 receives the decoded Bitmap, and what happens to it is
                // up to that callback.
                requestBuilder.into(new PhotoSaveCallback(activity, 0));
                break;
            case 2:
                RequestManager requestManager2 = Glide.with(activity);
                requestManager2.getClass();
                // downloadOnly delivers the cached File instead of a decoded image.
                RequestBuilder requestBuilder2 = requestManager2.downloadOnly();
                Photo photo2 = activity.getViewModel().photo;
                Intrinsics.checkNotNull(photo2);
                requestBuilder2 = requestBuilder2.load(photo2.getPath());
                // Same download as kind 3, but PhotoSaveCallback kind 1 handles the file.
                requestBuilder2.into(new PhotoSaveCallback(activity, 1));
                break;
            case 3:
                RequestManager requestManager3 = Glide.with(activity);
                requestManager3.getClass();
                RequestBuilder requestBuilder3 = requestManager3.downloadOnly();
                Photo photo3 = activity.getViewModel().photo;
                Intrinsics.checkNotNull(photo3);
                requestBuilder3 = requestBuilder3.load(photo3.getPath());
                // PhotoSaveCallback kind 2 handles this download.
                requestBuilder3.into(new PhotoSaveCallback(activity, 2));
                break;

            case 4:
                activity.getClass();
                // Unlike kinds 2 and 3, a progress dialog is shown before the download starts.
                activity.showProgressDialog(activity.getString(R.string.please_wait));
                RequestManager requestManager4 = Glide.with(activity);
                requestManager4.getClass();
                RequestBuilder requestBuilder4 = requestManager4.downloadOnly();
                Photo photo4 = activity.getViewModel().photo;
                Intrinsics.checkNotNull(photo4);
                requestBuilder4 = requestBuilder4.load(photo4.getPath());
                requestBuilder4.into(new PhotoSaveCallback(activity, 4));
                break;

            case 5:
                // Nothing happens here directly; the work runs in AdCompletionAction kind 0,
                // handed to showAd with false.
                activity.showAd(new AdCompletionAction(activity, 0), false);
                break;

            default:
                // If no photo is loaded, this branch does nothing, while the other branches throw
                // instead.
                Photo photo6 = activity.getViewModel().photo;
                // Removes the photo from favorites when the flag is set, otherwise adds it
                if (photo6 != null) {
                    if (activity.isFavorite) {
                        PhotoViewModel viewModel = activity.getViewModel();
                        FavoriteToggleAction toggleAction = new FavoriteToggleAction(activity, 0);
                        viewModel.getClass();

                        // The delete Completable is given the view model's schedulers through
                        // applySchedulers before subscribing.
                        Completable source = RxExtensions.applySchedulers(viewModel.repository.deleteFav(photo6), viewModel.schedulerProvider);
                        FavoriteActionRunnable onComplete = new FavoriteActionRunnable(toggleAction, 0);
                        LambdaAdapter onError = new LambdaAdapter(new AppSetupFunction(13), 24);
                        // On completion, the observer runs the FavoriteActionRunnable that wraps
                        // toggle action 0, and errors go to onError.
                        CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
                        source.subscribe(observer);
                        // Adding the observer to the view model's disposables lets clearing them
                        // cancel a pending write.
                        viewModel.disposables.add(observer);
                    } else {
                        PhotoViewModel viewModel = activity.getViewModel();
                        FavoriteToggleAction toggleAction = new FavoriteToggleAction(activity, 1);
                        viewModel.getClass();

                        // The insert path mirrors the delete path, with toggle action kind 1 and
                        // its own error consumer.
                        Completable source = RxExtensions.applySchedulers(viewModel.repository.insertToFav(photo6), viewModel.schedulerProvider);
                        FavoriteActionRunnable onComplete = new FavoriteActionRunnable(toggleAction, 1);
                        CallbackConsumer onError = new CallbackConsumer(new AppSetupFunction(15), 1);
                        CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
                        source.subscribe(observer);
                        // Tracked like the delete observer, so it shares the view model's
                        // lifetime.
                        viewModel.disposables.add(observer);
                    }
                }
                break;
        }
    }
}
