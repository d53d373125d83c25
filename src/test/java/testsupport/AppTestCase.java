package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.net.BindException;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.AdDisplay;
import appdata.AppState;
import localserver.LocalWebServer;

/**
 * Base of the tests that run the app as Android starts it (App, then its activities) against the
 * local web-service stand-in; the app's process-wide state is reset around each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    private static LocalWebServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) {
            server = new LocalWebServer();
            try {
                server.start(LocalWebServer.DEFAULT_PORT, new File("stubs/data"));
            } catch (BindException alreadyRunning) {
                // the stand-in server of another run (or the start command) already serves this port
            }
        }
    }

    @Before
    public void resetState() {
        AdDisplay.adManager = null;
        AppState.username = "";
        AppState.sectionMode = false;
        AppState.albumNames = new ArrayList<>();
        AppState.initPhotoCount = 20;
    }

    /** Runs the main looper until the condition holds (background work runs on real threads). */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }
}
