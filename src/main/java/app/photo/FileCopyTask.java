/*
 * Copies an image file on a background thread as a Callable and returns a path as a String. Modes
 * 0 and 1, and any value other than 2, hand the file to SharedHelpers.copyFile with the app's
 * private files directory and a fixed target name. Mode 2 instead streams the bytes itself into a
 * folder named after the app under the external storage Pictures directory. The two-argument
 * constructor always selects mode 2, while the three-argument one takes the mode from the caller.
 */
package app.photo;

import android.content.Context;
import android.os.Environment;
import android.text.format.DateFormat;

import com.soltevik.glitter.R;
import com.soltevik.glitter.presentation.main.PhotoViewActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.concurrent.Callable;
import kotlin.jvm.internal.Intrinsics;

public final class FileCopyTask implements Callable {
    public final PhotoViewActivity activity;
    public final File file;
    /**
     * Selects the branch in call(): 0 and 1 copy into private storage under different names, 2
     * writes to shared Pictures, and anything else behaves like 0.
     */
    public final int mode;

    /**
     * Always uses mode 2, the public copy under Pictures.
     */
    public FileCopyTask(PhotoViewActivity activity, File file) {
        this.mode = 2;
        this.activity = activity;
        this.file = file;
    }

    public FileCopyTask(File file, PhotoViewActivity activity, int mode) {
        this.mode = mode;
        this.file = file;
        this.activity = activity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        switch (this.mode) {
            case 0:
                File file = this.file;
                Context context = this.activity;
                File filesDir = context.getFilesDir();
                Intrinsics.checkNotNullExpressionValue(filesDir, "getFilesDir(...)");
                // Whatever copyFile returns is converted with String.valueOf, so the Single built
                // on this task emits its text form.
                return String.valueOf(SharedHelpers.copyFile(file, filesDir, "photo_temp.jpg"));
            case 1:
                File file2 = this.file;
                Context context2 = this.activity;
                File filesDir2 = context2.getFilesDir();
                Intrinsics.checkNotNullExpressionValue(filesDir2, "getFilesDir(...)");
                // Same as mode 0, but the copy is named custom_wallpaper, so it never replaces
                // photo_temp.jpg.
                return String.valueOf(SharedHelpers.copyFile(file2, filesDir2, "custom_wallpaper"));
            case 2:
                Context context3 = this.activity;
                Intrinsics.checkNotNullParameter(context3, "context");
                File file3 = this.file;
                Intrinsics.checkNotNullParameter(file3, "file");
                // The target folder is <external storage>/Pictures/<app name>; mkdirs also creates
                // any missing parent folders.
                File folder = new File(Environment.getExternalStorageDirectory().getPath() + "/Pictures/" + context3.getString(R.string.app_name));
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                StringBuilder sb = new StringBuilder();
                sb.append((Object) context3.getString(R.string.app_name));
                // The file name is the app name followed directly by the stamp, with no separator.
                sb.append((Object) DateFormat.format("yyyy_MM_dd_HH_mm_ss", new Date()));
                sb.append(".jpg");
                String fileName = sb.toString();
                File target = new File(folder, fileName);
                FileInputStream fileInputStream = new FileInputStream(file3);
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(target);
                    // Copies in 1024-byte chunks until read returns 0 or -1, writing only the
                    // bytes actually read, so a short final chunk adds no padding.
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int read = fileInputStream.read(buffer);
                        if (read <= 0) {
                            break;
                        }
                        fileOutputStream.write(buffer, 0, read);
                    }
                    // Output is closed before input, so the written file is complete before its
                    // path is returned.
                    fileOutputStream.close();
                    fileInputStream.close();
                    target.getAbsolutePath();
                    String path = target.getPath();
                    Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                    return path;
                } catch (Throwable th) {
                    // On any failure both streams are closed (output only if it was opened), and
                    // the cause is rethrown inside an IllegalArgumentException, which
                    // Single.fromCallable delivers to the subscriber as an error.
                    if (fileOutputStream != null) fileOutputStream.close();
                    fileInputStream.close();
                    throw new IllegalArgumentException(th);
                }
            default:
                // Any mode other than 0, 1 or 2, such as the 3 passed by PhotoSaveCallback, copies
                // to photo_temp.jpg like mode 0.
                Context context4 = this.activity;
                File file6 = this.file;
                File filesDir3 = context4.getFilesDir();
                Intrinsics.checkNotNullExpressionValue(filesDir3, "getFilesDir(...)");
                return String.valueOf(SharedHelpers.copyFile(file6, filesDir3, "photo_temp.jpg"));
        }
    }
}
