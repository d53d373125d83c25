// Stand-in name for Timber's debug tree (logs to android.util.Log with the calling class as tag).
package logger;

import timber.log.Timber;

public class LoggerImpl extends Timber.DebugTree {
}
