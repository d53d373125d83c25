// Stand-in for Koin's GlobalContext: the started DI application.
package globals;

import di.DiApplication;

public final class AppHolder {
    public static DiApplication application;

    private AppHolder() {
    }
}
