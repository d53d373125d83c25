// Stand-in name for io.reactivex.rxjava3.disposables.CompositeDisposable; hands on to one.
package disposable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public class DisposableContainer implements Disposable {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public DisposableContainer(int unused) {
    }

    public final boolean add(Disposable disposable) {
        return disposables.add(disposable);
    }

    public final boolean a(Disposable disposable) {
        return disposables.add(disposable);
    }

    public final void c() {
        disposables.dispose();
    }

    @Override
    public final void dispose() {
        disposables.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return disposables.isDisposed();
    }
}
