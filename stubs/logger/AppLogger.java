// Stand-in name for Timber's tree registry: init plants the given tree.
package logger;

import timber.log.Timber;

public final class AppLogger {
    private AppLogger() {
    }

    public static void init(LoggerImpl tree) {
        Timber.plant(tree);
    }
}
