/*
 * Draws a parallax live wallpaper from the picture that UriCallable saves. Each engine decodes
 * that file again whenever it becomes visible, so a newly saved picture appears the next time the
 * wallpaper is shown. It also redraws on surface changes and on launcher offset changes.
 */
package com.soltevik.glitter.parallax;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.io.File;

/**
 * The parallax live wallpaper: draws the saved picture at the screen's height and slides it across
 * the home screens with the launcher's offsets.
 */
public final class LiveWallpaperService extends WallpaperService {
    /** The picture that the parallax button saves. */
    public static File pictureFile(Context context) {
        return new File(context.getFilesDir(), "parallax_wallpaper.jpg");
    }

    @Override
    public Engine onCreateEngine() {
        return new ParallaxEngine();
    }

    final class ParallaxEngine extends Engine {
        private Bitmap picture;
        /**
         * 0.5 centres the picture until the launcher reports an offset.
         */
        private float offset = 0.5f;

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                // decodeFile returns null when the file is missing or cannot be decoded, and draw
                // then paints only black.
                picture = BitmapFactory.decodeFile(pictureFile(LiveWallpaperService.this).getPath());
                draw();
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            draw();
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset,
                int yPixelOffset) {
            offset = xOffset;
            draw();
        }

        void draw() {
            SurfaceHolder holder = getSurfaceHolder();
            Canvas canvas = holder.lockCanvas();
            // lockCanvas can return null, for example when the surface is not ready, and nothing
            // is drawn then.
            if (canvas == null) {
                return;
            }
            try {
                canvas.drawColor(Color.BLACK);
                if (picture != null) {
                    canvas.drawBitmap(picture, null, bounds(picture, canvas.getWidth(), canvas.getHeight(), offset), null);
                }
            } finally {
                // The canvas is posted in finally so the surface is unlocked even if drawing
                // throws.
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }

    /** Where the picture goes: scaled to cover the screen, its extra width shifted by offset (0 to 1). */
    static Rect bounds(Bitmap picture, int width, int height, float offset) {
        float scale = Math.max((float) width / picture.getWidth(), (float) height / picture.getHeight());
        int scaledWidth = Math.round(picture.getWidth() * scale);
        int scaledHeight = Math.round(picture.getHeight() * scale);
        // Example: for a 1080x1920 screen and a 1000x1000 picture, scale is max(1.08, 1.92) =
        // 1.92, giving a 1920x1920 picture. The extra width is 840, so offset 0.5 gives left -420
        // and top 0.
        int left = -Math.round((scaledWidth - width) * offset);
        int top = (height - scaledHeight) / 2;
        return new Rect(left, top, left + scaledWidth, top + scaledHeight);
    }
}
