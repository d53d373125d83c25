/*
 * Copies the content at uri, read through the ContentResolver, into the file that
 * LiveWallpaperService decodes, and returns that file's path. The copy runs on whichever thread
 * calls call, and any I/O failure propagates as an exception.
 */
package base;

import android.content.Context;
import android.net.Uri;

import com.soltevik.glitter.parallax.LiveWallpaperService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

/**
 * Saves the picture at uri as the live (parallax) wallpaper's picture (kind 1) and returns its path.
 */
public final class UriCallable implements Callable<String> {
    public final int kind;
    public final Uri uri;
    public final Context context;

    public UriCallable(int kind, Uri uri, Context context) {
        this.kind = kind;
        this.uri = uri;
        this.context = context;
    }

    @Override
    public String call() throws Exception {
        File target = LiveWallpaperService.pictureFile(context);
        // The same target file is overwritten on each call. Both streams close through
        // try-with-resources, even when a read or write throws.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
                OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            // read blocks until it has at least one byte or returns -1 at end of stream, so the
            // loop stops only at the end of the data.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
        return target.getPath();
    }
}
