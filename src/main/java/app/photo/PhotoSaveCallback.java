/*
 * Receives an image that Glide has loaded and acts on it according to type. For type 0 the
 * resource is a Bitmap, which is saved as a JPEG into public storage: through MediaStore Downloads
 * on Android 10 and later, or as a scanned file in Pictures before that. A PhotoSavedAction is
 * then posted after a delay. For other types the resource is a File, which loadFile copies on an
 * io thread with FileCopyTask and passes on to a WallpaperLauncher. Each subscription is added to
 * the activity's CompositeDisposable.
 */
package app.photo;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.soltevik.glitter.R;
import com.soltevik.glitter.domain.Photo;
import com.soltevik.glitter.presentation.main.PhotoViewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.data.LambdaAdapter;
import ads.AppSetupFunction;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PhotoSaveCallback extends CustomTarget {
    public final PhotoViewActivity activity;
    /**
     * Chooses the branch in both onResourceReady and loadFile; onResourceReady never sends type 0
     * to loadFile.
     */
    public final int type;

    public PhotoSaveCallback(PhotoViewActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * Each branch pairs a FileCopyTask mode with a WallpaperLauncher mode: type 1 uses copy 0 and
     * launcher 1, type 2 uses 1 and 2, type 3 uses 2 and 3, and the default uses 3 and 4. The
     * LambdaAdapter and AppSetupFunction numbers are distinct per branch, so copy them exactly
     * when adding a case.
     */
    public final void loadFile(File file) {
        switch (this.type) {
            case 1:
                CompositeDisposable disposables = activity.disposables;
                FileCopyTask fileCopyTask = new FileCopyTask(file, activity, 0);
                // fromCallable defers the copy until subscribe is called, and subscribeOn(io) runs
                // it off the calling thread.
                Single source = Single.fromCallable(fileCopyTask);
                Single single = source.subscribeOn(Schedulers.io());
                final WallpaperLauncher wallpaperLauncher = new WallpaperLauncher(activity, 1);
                LambdaAdapter onSuccess = new LambdaAdapter(wallpaperLauncher, 11);
                AppSetupFunction appSetupFunction = new AppSetupFunction(9);
                // The first LambdaAdapter receives the copied path on success; the second wraps an
                // AppSetupFunction and receives any error from the copy.
                ConsumerSingleObserver observer = new ConsumerSingleObserver(onSuccess, new LambdaAdapter(appSetupFunction, 12));
                single.subscribe(observer);
                // Registering the observer in the CompositeDisposable means that disposing that
                // container also cancels a copy that is still running.
                disposables.add(observer);
                return;
            case 2:
                CompositeDisposable disposables2 = activity.disposables;
                FileCopyTask fileCopyTask2 = new FileCopyTask(file, activity, 1);
                Single source2 = Single.fromCallable(fileCopyTask2);
                Single single2 = source2.subscribeOn(Schedulers.io());
                final WallpaperLauncher wallpaperLauncher2 = new WallpaperLauncher(activity, 2);
                LambdaAdapter onSuccess2 = new LambdaAdapter(wallpaperLauncher2, 13);
                AppSetupFunction appSetupFunction2 = new AppSetupFunction(10);
                ConsumerSingleObserver observer2 = new ConsumerSingleObserver(onSuccess2, new LambdaAdapter(appSetupFunction2, 14));
                single2.subscribe(observer2);
                disposables2.add(observer2);
                return;
            case 3:
                CompositeDisposable disposables3 = activity.disposables;
                // The two-argument constructor selects mode 2, so this type saves a public copy
                // under Pictures rather than a private one.
                FileCopyTask fileCopyTask3 = new FileCopyTask(activity, file);
                Single source3 = Single.fromCallable(fileCopyTask3);
                // Only type 3 and the default add this observeOn step before subscribeOn. Keep that order
                // if the chain is edited.
                Single observed3 = source3.observeOn(AndroidSchedulers.mainThread());
                // Here the success and error callbacks run on the main thread. In types 1 and 2,
                // which have no observeOn, they run on the io thread that did the copy.
                Single single3 = observed3.subscribeOn(Schedulers.io());
                final WallpaperLauncher wallpaperLauncher3 = new WallpaperLauncher(activity, 3);
                LambdaAdapter onSuccess3 = new LambdaAdapter(wallpaperLauncher3, 15);
                AppSetupFunction appSetupFunction3 = new AppSetupFunction(11);
                ConsumerSingleObserver observer3 = new ConsumerSingleObserver(onSuccess3, new LambdaAdapter(appSetupFunction3, 16));
                single3.subscribe(observer3);
                disposables3.add(observer3);
                return;
            default:
                CompositeDisposable disposables4 = activity.disposables;
                // FileCopyTask has no case for mode 3, so it falls to the default and copies to
                // photo_temp.jpg.
                FileCopyTask fileCopyTask4 = new FileCopyTask(file, activity, 3);
                Single source4 = Single.fromCallable(fileCopyTask4);
                Single observed4 = source4.observeOn(AndroidSchedulers.mainThread());
                Single single4 = observed4.subscribeOn(Schedulers.io());
                final WallpaperLauncher wallpaperLauncher4 = new WallpaperLauncher(activity, 4);
                LambdaAdapter onSuccess4 = new LambdaAdapter(wallpaperLauncher4, 17);
                AppSetupFunction appSetupFunction4 = new AppSetupFunction(12);
                ConsumerSingleObserver observer4 = new ConsumerSingleObserver(onSuccess4, new LambdaAdapter(appSetupFunction4, 18));
                single4.subscribe(observer4);
                disposables4.add(observer4);
                return;
        }
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        try {
            switch (this.type) {
                case 0:
                    Bitmap bitmap = (Bitmap) resource;
                    PhotoViewActivity activity = this.activity;
                    activity.getClass();
                    // The yyMMddHHmmss pattern gives 12 digits, so the name is the app name, a
                    // dash and those digits, and saves made in different seconds get different
                    // names.
                    String timestamp = new SimpleDateFormat("yyMMddHHmmss", Locale.US).format(new Date());
                    String baseName = activity.getString(R.string.app_name) + "-" + timestamp;
                    Photo photo = activity.getViewModel().photo;
                    Intrinsics.checkNotNull(photo);
                    String path = photo.getPath();
                    String fileName;
                    String mimeType;
                    // Only the extension and MIME type follow the photo's path; ignoreCase is
                    // false, so a path ending in .GIF takes the .jpg branch.
                    if (StringsKt.endsWith(path, ".gif", false)) {
                        fileName = baseName + ".gif";
                        mimeType = "image/gif";
                    } else {
                        fileName = baseName + ".jpg";
                        mimeType = "image/jpeg";
                    }
                    // From API 29 the image goes through MediaStore into Download/<app name> with
                    // no direct file path; earlier releases write straight into the public
                    // Pictures directory.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("_display_name", fileName);
                        contentValues.put("mime_type", mimeType);
                        contentValues.put("relative_path", "Download/" + activity.getString(R.string.app_name));
                        Uri itemUri = activity.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
                        // insert returns null when no record is created; the resulting IOException
                        // reaches the catch below and is rethrown unchanged.
                        if (itemUri == null) {
                            throw new IOException("Failed to create new MediaStore record.");
                        }
                        OutputStream out = activity.getContentResolver().openOutputStream(itemUri);
                        // Each use of out is guarded because openOutputStream may return null, in
                        // which case no bytes are written.
                        if (out != null) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        }
                        if (out != null) {
                            out.flush();
                        }
                        if (out != null) {
                            out.close();
                        }
                    } else {
                        String[] paths = {null};
                        String picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
                        Intrinsics.checkNotNullExpressionValue(picturesDir, "toString(...)");
                        File imageFile = new File(picturesDir, fileName);
                        FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.close();
                        String absolutePath = imageFile.getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                        paths[0] = absolutePath;
                        // The scan makes the new file visible to media apps; scanFile takes an
                        // array of paths, and a null MIME type array lets the scanner infer types
                        // from the extension.
                        MediaScannerConnection.scanFile(activity, paths, null, new ScanCompletedListener());
                    }
                    // PhotoSavedAction runs one second later on the current thread's Looper; on a
                    // thread without a Looper it is never posted.
                    Looper looper = Looper.myLooper();
                    if (looper != null) {
                        new Handler(looper).postDelayed(new PhotoSavedAction(activity, 15), 1000L);
                        return;
                    }
                    return;
                case 1:
                    // Types 1 to 3 and any other nonzero value all go to loadFile, which branches
                    // on type again.
                    loadFile((File) resource);
                    return;
                case 2:
                    loadFile((File) resource);
                    return;
                case 3:
                    loadFile((File) resource);
                    return;
                default:
                    loadFile((File) resource);
                    return;
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException pass through unwrapped even though onResourceReady declares
            // none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
