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

/**
 * One callback serves five actions chosen by type. Type 0 saves the received Bitmap to shared
 * storage. Types 1 to 3 and any other value treat the result as a File and pass it to loadFile.
 */
public final class PhotoSaveCallback extends CustomTarget {
    public final PhotoViewActivity activity;
    public final int type;

    public PhotoSaveCallback(PhotoViewActivity photoViewActivity, int i) {
        this.type = i;
        this.activity = photoViewActivity;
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
                PhotoViewActivity photoViewActivity = this.activity;
                CompositeDisposable disposables = photoViewActivity.disposables;
                FileCopyTask fileCopyTask = new FileCopyTask(file, photoViewActivity, 0);
                Single source = Single.fromCallable(fileCopyTask);
                Single single = source.subscribeOn(Schedulers.io());
                final WallpaperLauncher wallpaperLauncher = new WallpaperLauncher(photoViewActivity, 1);
                LambdaAdapter onSuccess = new LambdaAdapter(wallpaperLauncher, 11);
                AppSetupFunction appSetupFunction = new AppSetupFunction(9);
                ConsumerSingleObserver observer = new ConsumerSingleObserver(onSuccess, new LambdaAdapter(appSetupFunction, 12));
                single.subscribe(observer);
                // Registering the observer with the activity's disposables ties this subscription
                // to the activity's other subscriptions.
                disposables.add(observer);
                return;
            case 2:
                PhotoViewActivity photoViewActivity2 = this.activity;
                CompositeDisposable disposables2 = photoViewActivity2.disposables;
                FileCopyTask fileCopyTask2 = new FileCopyTask(file, photoViewActivity2, 1);
                Single source2 = Single.fromCallable(fileCopyTask2);
                Single single2 = source2.subscribeOn(Schedulers.io());
                final WallpaperLauncher wallpaperLauncher2 = new WallpaperLauncher(photoViewActivity2, 2);
                LambdaAdapter onSuccess2 = new LambdaAdapter(wallpaperLauncher2, 13);
                AppSetupFunction appSetupFunction2 = new AppSetupFunction(10);
                ConsumerSingleObserver observer2 = new ConsumerSingleObserver(onSuccess2, new LambdaAdapter(appSetupFunction2, 14));
                single2.subscribe(observer2);
                disposables2.add(observer2);
                return;
            case 3:
                PhotoViewActivity photoViewActivity3 = this.activity;
                CompositeDisposable disposables3 = photoViewActivity3.disposables;
                FileCopyTask fileCopyTask3 = new FileCopyTask(photoViewActivity3, file);
                Single source3 = Single.fromCallable(fileCopyTask3);
                // Only type 3 and the default add this observeOn step before subscribeOn. Keep that order
                // if the chain is edited.
                Single observed3 = source3.observeOn(AndroidSchedulers.mainThread());
                Single single3 = observed3.subscribeOn(Schedulers.io());
                final WallpaperLauncher wallpaperLauncher3 = new WallpaperLauncher(photoViewActivity3, 3);
                LambdaAdapter onSuccess3 = new LambdaAdapter(wallpaperLauncher3, 15);
                AppSetupFunction appSetupFunction3 = new AppSetupFunction(11);
                ConsumerSingleObserver observer3 = new ConsumerSingleObserver(onSuccess3, new LambdaAdapter(appSetupFunction3, 16));
                single3.subscribe(observer3);
                disposables3.add(observer3);
                return;
            default:
                PhotoViewActivity photoViewActivity4 = this.activity;
                CompositeDisposable disposables4 = photoViewActivity4.disposables;
                FileCopyTask fileCopyTask4 = new FileCopyTask(file, photoViewActivity4, 3);
                Single source4 = Single.fromCallable(fileCopyTask4);
                Single observed4 = source4.observeOn(AndroidSchedulers.mainThread());
                Single single4 = observed4.subscribeOn(Schedulers.io());
                final WallpaperLauncher wallpaperLauncher4 = new WallpaperLauncher(photoViewActivity4, 4);
                LambdaAdapter onSuccess4 = new LambdaAdapter(wallpaperLauncher4, 17);
                AppSetupFunction appSetupFunction4 = new AppSetupFunction(12);
                ConsumerSingleObserver observer4 = new ConsumerSingleObserver(onSuccess4, new LambdaAdapter(appSetupFunction4, 18));
                single4.subscribe(observer4);
                disposables4.add(observer4);
                return;
        }
    }

    /**
     * The placeholder is ignored because there is nothing to clear here.
     */
    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        try {
            switch (this.type) {
                case 0:
                    Bitmap bitmap = (Bitmap) obj;
                    int i = PhotoViewActivity.REQUEST_CODE;
                    PhotoViewActivity photoViewActivity = this.activity;
                    photoViewActivity.getClass();
                    // Locale.US keeps the twelve-digit stamp in ASCII digits. Two saves within the
                    // same second therefore get the same base name.
                    String timestamp = new SimpleDateFormat("yyMMddHHmmss", Locale.US).format(new Date());
                    String baseName = photoViewActivity.getString(R.string.app_name) + "-" + timestamp;
                    Photo photo = photoViewActivity.getViewModel().photo;
                    Intrinsics.checkNotNull(photo);
                    String path = photo.getPath();
                    String concat;
                    String mimeType;
                    // The name suffix and MIME type are chosen by checking the photo's path
                    // against ".gif". Every other path is labelled JPEG.
                    if (StringsKt.endsWith(path, ".gif", false)) {
                        concat = baseName + ".gif";
                        mimeType = "image/gif";
                    } else {
                        concat = baseName + ".jpg";
                        mimeType = "image/jpeg";
                    }
                    // On API 29 and later the image goes through MediaStore into Download/<app
                    // name> and needs no file path or scan. Older versions write straight into the
                    // public Pictures directory and then ask the media scanner to index the file.
                    if (Build.VERSION.SDK_INT >= 29) {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("_display_name", concat);
                        contentValues.put("mime_type", mimeType);
                        contentValues.put("relative_path", "Download/" + photoViewActivity.getString(R.string.app_name));
                        Uri insert = photoViewActivity.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
                        // insert returns null when the provider cannot create the row. That case
                        // becomes an IOException, which the catch below rethrows unchanged.
                        if (insert == null) {
                            throw new IOException("Failed to create new MediaStore record.");
                        }
                        OutputStream openOutputStream = photoViewActivity.getContentResolver().openOutputStream(insert);
                        // openOutputStream may return null, in which case nothing is written to
                        // the new row.
                        if (openOutputStream != null) {
                            // 100 is the top of the 0–100 quality range.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, openOutputStream);
                        }
                        if (openOutputStream != null) {
                            openOutputStream.flush();
                        }
                        if (openOutputStream != null) {
                            openOutputStream.close();
                        }
                    } else {
                        // scanFile takes an array, so one slot is filled once the file has been
                        // written.
                        String[] paths = {null};
                        String file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
                        Intrinsics.checkNotNullExpressionValue(file, "toString(...)");
                        File file2 = new File(file, concat);
                        FileOutputStream fileOutputStream = new FileOutputStream(file2);
                        ((Bitmap) obj).compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.close();
                        String absolutePath = file2.getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                        paths[0] = absolutePath;
                        MediaScannerConnection.scanFile(photoViewActivity, paths, null, new ScanCompletedListener());
                    }
                    // Looper.myLooper() is null on a thread without a looper, and the delayed
                    // follow-up is then skipped. Otherwise it runs 1000 ms later on this thread.
                    Looper myLooper = Looper.myLooper();
                    if (myLooper != null) {
                        new Handler(myLooper).postDelayed(new PhotoSavedAction(photoViewActivity, 15), 1000L);
                        return;
                    }
                    return;
                case 1:
                    loadFile((File) obj);
                    return;
                case 2:
                    loadFile((File) obj);
                    return;
                case 3:
                    loadFile((File) obj);
                    return;
                default:
                    loadFile((File) obj);
                    return;
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException pass through unwrapped even though b declares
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
