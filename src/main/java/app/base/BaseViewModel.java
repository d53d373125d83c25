/*
 * Base view model that disposes every subscription added to disposables when cleared, logging only
 * if a Timber tree is planted.
 */
package app.base;

import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import timber.log.Timber;

public abstract class BaseViewModel extends ViewModel {

    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected final void onCleared() {
        if (Timber.treeCount() > 0) Timber.d("vm cleared");
        disposables.dispose();
    }
}
