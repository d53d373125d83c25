// Stand-in name for the app's logging facade (Timber); every call hands on to timber.log.Timber.
package logging;

import timber.log.Timber;

public final class AppLogger {
    private AppLogger() {
    }

    public static int level() {
        return Timber.treeCount();
    }

    public static int loggerCount() {
        return Timber.treeCount();
    }

    public static void log(String message) {
        Timber.d(message);
    }

    public static void error(String message) {
        Timber.e(message);
    }

    public static void logError(Throwable error) {
        Timber.e(error);
    }
}
