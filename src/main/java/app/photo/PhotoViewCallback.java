/*
 * Handles the results that reach the photo viewer, all acting on one PhotoViewActivity: crop
 * results, wallpaper-set completion, live data state changes, image loading and the review-info
 * request. A crop result either offers a home, lock or both choice (or sets the home wallpaper
 * directly on older systems), or, when isSaving is set, runs a background task whose success opens
 * the live wallpaper picker. accept closes the progress dialog and either starts the review flow
 * with the ReviewInfo stored by onComplete or shows an ad followed by a success message. onChanged
 * fills the pager or sets the favorite icon, and loadImage draws a URL into an ImageView.
 */
package app.photo;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.soltevik.glitter.R;
import com.soltevik.glitter.domain.Photo;
import com.soltevik.glitter.presentation.main.PhotoViewActivity;
import com.yalantis.ucrop.UCrop;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import action.DefaultAction;
import ads.AdConfig;
import ads.AppSetupFunction;
import base.UriCallable;
import androidx.activity.result.ActivityResultCallback;
import kotlin.collections.CollectionsKt;
import core.CoreApp;
import crashcore.CrashController;
import crashcore.CrashCore;
import crashcore.LogMessageTask;
import crashreport.CrashReporter;
import databinding.ActivityPhotoViewBinding;
import com.afollestad.materialdialogs.MaterialDialog;
import app.data.LambdaAdapter;
import imageloader.ImageLoader;
import listeners.TaskListener;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.functions.Consumer;
import settings.SettingsHolder;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import state.PhotoState;
import state.PhotoStateEmpty;
import state.PhotoStateLoaded;
import state.PhotoStateLoading;
import io.reactivex.rxjava3.schedulers.Schedulers;
import wallpaper.WallpaperDestination;

// Callbacks of PhotoViewActivity; kind selects what onChanged does (0: fill the pager, else: update the favorite icon).
public final class PhotoViewCallback
        implements Observer<Object>, ActivityResultCallback<ActivityResult>, OnCompleteListener<ReviewInfo>, Consumer, ImageLoader {
   /**
    * Chooses the onChanged branch; the other callbacks do not read it.
    */
   public final int kind;
   public final PhotoViewActivity activity;

   public PhotoViewCallback(PhotoViewActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onActivityResult(ActivityResult result) {
      // Any result code other than -1 (RESULT_OK) ends the callback with no effect.
      if (result.getResultCode() == Activity.RESULT_OK) {
         // isSaving is set by WallpaperLauncher kind 2; false means a plain wallpaper crop.
         final PhotoViewActivity activity = this.activity;
         boolean isSaving = activity.isSaving;
         Intent data = result.getData();
         if (!isSaving) {
            // When no output Uri comes back, nothing happens.
            Uri uri = UCrop.Companion.getOutput(data);
            if (uri != null) {
               // Below API 24 (N) no home or lock choice is offered, and the home destination is
               // used without asking.
               if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                  activity.setWallpaper(WallpaperDestination.HOME, uri);
               } else {
                  // The dialog must carry the custom view from dialog_set_wallpaper; without it an
                  // IllegalStateException is thrown before any button is wired.
                  final MaterialDialog dialog = new MaterialDialog(activity, MaterialDialog.getDEFAULT_BEHAVIOR());
                  SharedHelpers.customView(dialog, R.layout.dialog_set_wallpaper, true, false, 50);
                  final View customView = dialog.getView().getContentLayout().getCustomView();
                  if (customView == null) {
                     throw new IllegalStateException("You have not setup this dialog as a customView dialog.");
                  }
                  View btnSetHomeScreen = (LinearLayout) customView.findViewById(R.id.btnSetHomeScreen);
                  View btnSetLockScreen = (LinearLayout) customView.findViewById(R.id.btnSetLockScreen);
                  View btnBoth = (LinearLayout) customView.findViewById(R.id.btnBoth);
                  // Kinds 0, 1 and 2 map to home, lock and both; each listener dismisses this
                  // dialog after its choice.
                  btnSetHomeScreen.setOnClickListener(new WallpaperChoiceListener(activity, uri, dialog, 0));
                  btnSetLockScreen.setOnClickListener(new WallpaperChoiceListener(activity, uri, dialog, 1));
                  btnBoth.setOnClickListener(new WallpaperChoiceListener(activity, uri, dialog, 2));
                  dialog.show();
               }
            }
         } else {
            // On success WallpaperLauncher kind 0 dismisses this progress dialog.
            activity.showProgressDialog(activity.getString(R.string.please_wait));
            // The live-wallpaper task runs only when AdConfig.admobAppOpenId has at least one
            // character. Otherwise an ad is shown with a DefaultAction and isSaving stays true.
            if (AdConfig.admobAppOpenId.length() > 0) {
               // Resetting isSaving here makes the next crop result take the wallpaper-choice path
               // again.
               activity.isSaving = false;
               WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity.getApplicationContext());
               try {
                  // A failing clear only prints its stack trace; the cropped file is still
                  // processed.
                  wallpaperManager.clear();
               } catch (IOException e) {
                  e.printStackTrace();
               }

               Uri uri = UCrop.Companion.getOutput(data);
               UriCallable callable = new UriCallable(1, uri, activity);
               // The callable runs on the io scheduler and its result is delivered on the main
               // thread, where the launcher touches UI.
               Single task = Single.fromCallable(callable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
               // Success reaches WallpaperLauncher kind 0, which opens the live wallpaper picker.
               // Errors go to AppSetupFunction kind 7.
               WallpaperLauncher launcher = new WallpaperLauncher(activity, 0);
               LambdaAdapter onSuccess = new LambdaAdapter(launcher, 8);
               AppSetupFunction errorCallback = new AppSetupFunction(7);
               LambdaAdapter onError = new LambdaAdapter(errorCallback, 9);
               ConsumerSingleObserver observer = new ConsumerSingleObserver(onSuccess, onError);
               task.subscribe(observer);
               // ConsumerSingleObserver is itself a Disposable and is stored with the activity's
               // other subscriptions.
               activity.disposables.add(observer);
            } else {
               activity.showAd(new DefaultAction(), false);
            }
         }
      }

   }

   @Override
   public final void accept(Object result) {
      PhotoViewActivity activity = this.activity;
      activity.dismissProgressDialog();
      // set_wallpaper_parallax defaults to 0 when absent. Only a stored value of exactly 3 leads
      // to the review flow, and this method never changes the count.
      int count = activity.getSettings().prefs.getInt("set_wallpaper_parallax", 0);
      if (count == 3) {
         ReviewInfo reviewInfo = activity.reviewInfo;
         // reviewInfo is filled by onComplete. If that request has not succeeded, a count of 3
         // ends here with no message and no ad.
         if (reviewInfo != null) {
            com.google.android.play.core.review.ReviewManager reviewManager = activity.reviewManager;
            Task task = reviewManager.launchReviewFlow(activity, reviewInfo);
            // Completion and failure of the review flow go to TaskListener kinds 27 and 28.
            task.addOnCompleteListener(new TaskListener(27)).addOnFailureListener(new TaskListener(28));
         }
      } else {
         String message = activity.getString(R.string.set_wallpaper_success);
         // Any count other than 3, including the default 0, shows the set_wallpaper_success text
         // through PhotoActionRunnable kind 1, handed to showAd.
         activity.showAd(new PhotoActionRunnable(activity, message, 1), true);
      }
   }

   @Override
   public final void onChanged(Object value) {
      final PhotoViewActivity activity = this.activity;
      final int kind = this.kind;
      switch (kind) {
         case 0: {
            PhotoState state = (PhotoState) value;
            if (!(state instanceof PhotoStateLoading)) {
               if (state instanceof PhotoStateLoaded) {
                  // Each Loaded state appends to pendingList without clearing it, so a second
                  // Loaded emission adds its photos after the earlier ones.
                  activity.pendingList.addAll((Collection) CollectionsKt.toList((Iterable) ((PhotoStateLoaded) state).photos));
                  final ActivityPhotoViewBinding binding = activity.binding;
                  // A new adapter and page-change callback are attached on every Loaded state;
                  // callbacks registered earlier stay registered on the ViewPager2.
                  PhotoPagerAdapter adapter = new PhotoPagerAdapter(activity, activity);
                  final ViewPager2 viewPager = binding.viewPager;
                  viewPager.setAdapter(adapter);
                  PhotoPageChangeCallback pageCallback = new PhotoPageChangeCallback(activity, 2);
                  viewPager.registerOnPageChangeCallback(pageCallback);
                  Iterator iterator = activity.pendingList.iterator();
                  int index = 0;

                  // position of the currently selected photo, -1 if absent
                  while (true) {
                     if (!iterator.hasNext()) {
                        index = -1;
                        break;
                     }

                     // Matching is by path. Example: with paths a, b, c and the selected photo at
                     // b, the loop stops with index 1; if no path matches, index becomes -1. A
                     // null selected photo matches only an entry whose path is null.
                     String path = ((Photo) iterator.next()).getPath();
                     final Photo current = activity.getViewModel().photo;
                     if (Objects.equals(path, current != null ? current.getPath() : null)) {
                        break;
                     }

                     ++index;
                  }

                  // false jumps to the selected page without a scroll animation.
                  viewPager.setCurrentItem(index, false);
                  return;
               }

               // Loading and Empty leave the pager unchanged; any other PhotoState subtype throws
               // NoWhenBranchMatchedException.
               if (!(state instanceof PhotoStateEmpty)) {
                  throw new NoWhenBranchMatchedException();
               }
            }
            return;
         }
         default: {
            PhotoState state = (PhotoState) value;
            // Here too Loading and Empty leave the icon and flag as they are.
            if (!(state instanceof PhotoStateLoading)) {
               if (state instanceof PhotoStateLoaded) {
                  // isFavorite mirrors the icon. It is true with ic_favorite when the loaded list
                  // is non-empty, and false with ic_favorite_border when it is empty.
                  if (!((Collection) ((PhotoStateLoaded) state).photos).isEmpty()) {
                     activity.isFavorite = true;
                     activity.binding.btnFav.setImageResource(R.drawable.ic_favorite);
                  } else {
                     activity.isFavorite = false;
                     activity.binding.btnFav.setImageResource(R.drawable.ic_favorite_border);
                  }
               } else if (!(state instanceof PhotoStateEmpty)) {
                  throw new NoWhenBranchMatchedException();
               }
            }
            return;
         }
      }

   }

   @Override
   public final void loadImage(ImageView view, Object image) {
      // image must be a String URL, or the cast throws ClassCastException.
      String url = (String) image;
      PhotoViewActivity activity = this.activity;
      // Glide.with(activity) ties the request to the activity's lifecycle.
      com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(activity);
      requestManager.load(url).into(view);
   }

   @Override
   public final void onComplete(Task task) {
      if (task.isSuccessful()) {
         ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
         // Stored for accept, which launches the review flow only when this is non-null.
         this.activity.reviewInfo = reviewInfo;
      } else {
         CoreApp app = CoreApp.getInstance();
         app.checkActive();
         // The reporter comes from the app's component registry after checkActive; when it is
         // absent, a NullPointerException is thrown.
         CrashReporter reporter = (CrashReporter) app.components.get(CrashReporter.class);
         if (reporter == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
         }
         CrashCore core = reporter.core;
         // Milliseconds since the core's startTime go with the message; for example startTime 1000
         // and now 4500 give 3500.
         long elapsed = System.currentTimeMillis() - core.startTime;
         CrashController controller = core.controller;
         LogMessageTask logTask = new LogMessageTask(controller, elapsed, "request review failed");
         // submit queues the log task on the controller's worker instead of running it here.
         controller.worker.submit(logTask);
      }

   }
}
