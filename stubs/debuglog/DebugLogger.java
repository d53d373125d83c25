// Stand-in for Koin's debug logger; hands on to Timber.
package debuglog;

import timber.log.Timber;

public final class DebugLogger {
    private DebugLogger() {
    }

    public static void debug(String message) {
        Timber.d(message);
    }
}
