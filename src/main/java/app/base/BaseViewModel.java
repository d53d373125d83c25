package app.base;

import androidx.lifecycle.ViewModel;

import disposable.DisposableContainer;
import logging.AppLogger;

public abstract class BaseViewModel extends ViewModel {

    public final DisposableContainer disposables = new DisposableContainer(0);

    @Override
    protected final void onCleared() {
        // Logs only when loggerCount is positive; disposal always runs.
        if (AppLogger.loggerCount() > 0) AppLogger.log("vm cleared");
        disposables.dispose();
    }
}
