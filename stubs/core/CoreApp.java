// Stand-in for the Firebase app (FirebaseApp): holds the components, here the crash reporter.
package core;

import crashcore.CrashCore;
import crashreport.CrashReporter;

import java.util.HashMap;
import java.util.Map;

public final class CoreApp {
    private static CoreApp instance;

    public final Map<Class<?>, Object> components = new HashMap<>();
    private boolean deleted;

    // The default instance, created on first use with the crash reporter registered.
    public static synchronized CoreApp getInstance() {
        if (instance == null) {
            instance = new CoreApp();
            instance.components.put(CrashReporter.class, new CrashReporter(new CrashCore()));
        }
        return instance;
    }

    public void checkActive() {
        if (deleted) {
            throw new IllegalStateException("CoreApp was deleted");
        }
    }

    public void delete() {
        deleted = true;
    }
}
