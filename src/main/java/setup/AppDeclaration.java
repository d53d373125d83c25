/*
 * Serves as the configuration block for the DI start-up. invoke registers the application as the
 * Android context, then loads the two modules listed in AppModules, and returns Unit as the Kotlin
 * function type requires.
 */
package setup;

import android.app.Application;

import di.DiApplication;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The app's DI start-up declaration (kind 0): the Android context and the app's modules.
 */
public final class AppDeclaration implements Function1<DiApplication, Unit> {
    public final Application application;
    public final int kind;

    public AppDeclaration(Application application, int kind) {
        this.application = application;
        this.kind = kind;
    }

    @Override
    public Unit invoke(DiApplication diApplication) {
        diApplication.androidContext(application);
        diApplication.modules(AppModules.modules);
        return Unit.INSTANCE;
    }
}
