// Stand-in for Koin's GlobalContext: the started DI application, and Koin's getKoin() for Android
// components.
package globals;

import android.content.ComponentCallbacks;

import di.DiApplication;
import di.DiContainer;

public final class AppHolder {
    public static DiApplication application;

    private AppHolder() {
    }

    public static DiContainer getKoin(ComponentCallbacks component) {
        return application.container;
    }
}
