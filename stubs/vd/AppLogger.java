// Stand-in name for the app's logging facade (Timber); every call hands on to timber.log.Timber.
package vd;

import timber.log.Timber;

public final class AppLogger {
    public static final Timber.Forest logger = Timber.Forest;

    private AppLogger() {
    }

    public static int logLevel() {
        return Timber.treeCount();
    }

    public static void debug(String message) {
        Timber.d(message);
    }

    public static void info(String message) {
        Timber.i(message);
    }

    public static void error(Throwable error) {
        Timber.e(error);
    }
}
