/*
 * Checks that the live wallpaper engine draws the picture saved in the service's picture file and
 * pans it with the home-screen x offset. Screen is a surface holder backed by a 100 by 100 bitmap
 * and is put into the engine's private mSurfaceHolder, so every frame lands in pixels the test can
 * read. Native graphics mode makes Canvas and Bitmap produce real pixels.
 */
package com.soltevik.glitter.parallax;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.service.wallpaper.WallpaperService;

import com.android.internal.view.BaseSurfaceHolder;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import testsupport.AppTestCase;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveWallpaperServiceTest extends AppTestCase {
    /** The wallpaper's surface, drawn into a bitmap the size of a (square) screen. */
    static final class Screen extends BaseSurfaceHolder {
        /**
         * A 100 by 100 square screen; the 200 by 100 picture below is twice its width, leaving one
         * screen width of horizontal travel.
         */
        final Bitmap pixels = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);

        @Override
        public Canvas lockCanvas() {
            // Every lock draws into the same bitmap, so the assertions read whichever frame was
            // drawn last.
            return new Canvas(pixels);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
        }

        @Override
        public void onUpdateSurface() {
        }

        @Override
        public void onRelayoutContainer() {
        }

        @Override
        public boolean onAllowLockCanvas() {
            return true;
        }

        @Override
        public boolean isCreating() {
            return false;
        }

        @Override
        public void setKeepScreenOn(boolean screenOn) {
        }
    }

    @Test
    public void drawsTheSavedPictureAndPansItWithTheHomeScreenOffset() throws Exception {
        LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
        // a picture twice as wide as the screen: red left half, blue right half
        Bitmap picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        new Canvas(picture).drawRect(100, 0, 200, 100, paint(Color.BLUE));
        try (FileOutputStream out = new FileOutputStream(LiveWallpaperService.pictureFile(service))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        WallpaperService.Engine engine = service.onCreateEngine();
        Screen screen = new Screen();
        // Swapping the engine's holder through this private field sends its drawing to the test
        // bitmap.
        ReflectionHelpers.setField(engine, "mSurfaceHolder", screen);

        // Before any offset arrives, the frame shows both halves, red at x 10 and blue at x 90, so
        // the picture does not start at its left edge.
        engine.onVisibilityChanged(true);
        assertEquals(Color.RED, screen.pixels.getPixel(10, 50));
        assertEquals(Color.BLUE, screen.pixels.getPixel(90, 50));
        // xOffset 0 lines the picture's left edge up with the screen, so x 90 now falls in the red
        // half.
        engine.onOffsetsChanged(0f, 0f, 0.5f, 0f, 0, 0);
        assertEquals(Color.RED, screen.pixels.getPixel(90, 50));
        // xOffset 1 with xPixels -100 is the far-right position: the picture moves left by its
        // extra 100 pixels, so x 10 falls in the blue half.
        engine.onOffsetsChanged(1f, 0f, 0.5f, 0f, -100, 0);
        assertEquals(Color.BLUE, screen.pixels.getPixel(10, 50));
    }

    private static android.graphics.Paint paint(int color) {
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColor(color);
        return paint;
    }
}
