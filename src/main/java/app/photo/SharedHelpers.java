package app.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.soltevik.glitter.domain.Photo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's shared helpers.
 */
public final class SharedHelpers {
    /** The photo handed from an album grid to the viewer in memory. */
    public static Photo currentPhoto;

    private SharedHelpers() {
    }

    /**
     * Puts the layout into the dialog as its custom view. flags are the Kotlin default-argument bits
     * of customView(viewRes, view, scrollable, noVerticalPadding, horizontalPadding, wrapContent): a
     * set bit replaces that argument by its default (false).
     */
    public static MaterialDialog customView(MaterialDialog dialog, int layoutRes, boolean scrollable, boolean noVerticalPadding,
            int flags) {
        return DialogCustomViewExtKt.customView(dialog, layoutRes, null, (flags & 4) == 0 && scrollable,
                (flags & 8) == 0 && noVerticalPadding, false, false);
    }

    /**
     * Copies file into dir under name; null when the copy fails.
     */
    public static File copyFile(File file, File dir, String name) {
        File target = new File(dir, name);
        try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return target;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Scales the bitmap to cover the screen and cuts the centre to the screen's size.
     */
    public static Bitmap fitToScreen(Context context, Bitmap bitmap) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        float scale = Math.max((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        int scaledWidth = Math.max(width, Math.round(bitmap.getWidth() * scale));
        int scaledHeight = Math.max(height, Math.round(bitmap.getHeight() * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
        return Bitmap.createBitmap(scaled, (scaledWidth - width) / 2, (scaledHeight - height) / 2, width, height);
    }
}
