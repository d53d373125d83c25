package app.base;

import androidx.lifecycle.x0_2;

import disposable.DisposableContainer;
import logging.AppLogger;

public abstract class BaseViewModel extends x0_2 {

    public final DisposableContainer disposables = new DisposableContainer(0);

    @Override
    public final void b() {
        // Logs only when loggerCount is positive; disposal always runs.
        if (AppLogger.loggerCount() > 0) AppLogger.log("vm cleared");
        disposables.dispose();
    }
}
