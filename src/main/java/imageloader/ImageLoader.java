package imageloader;

import android.widget.ImageView;

/**
 * Loads an image (here: a url) into a view; the full-screen viewer uses it.
 */
public interface ImageLoader {
    void loadImage(ImageView view, Object image);
}
