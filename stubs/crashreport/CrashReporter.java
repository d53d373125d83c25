// Stand-in for the Firebase Crashlytics component (FirebaseCrashlytics): wraps the core.
package crashreport;

import crashcore.CrashCore;

public final class CrashReporter {
    public final CrashCore core;

    public CrashReporter(CrashCore core) {
        this.core = core;
    }
}
