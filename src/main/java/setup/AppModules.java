package setup;

import java.util.List;

import ads.AppSetupFunction;
import di.KoinModule;

/**
 * The app's two DI modules: the network, settings, database and schedulers (AppSetupFunction 5),
 * then the repositories and view models (AppSetupFunction 6).
 */
public final class AppModules {
    public static final List<KoinModule> modules = List.of(
            KoinModule.module(false, new AppSetupFunction(5)),
            KoinModule.module(false, new AppSetupFunction(6)));

    private AppModules() {
    }
}
