// Stand-in name for io.reactivex.rxjava3.disposables.CompositeDisposable (see DisposableContainer).
package ua;

public final class b_2 extends disposable.DisposableContainer {
    public b_2(int unused) {
        super(unused);
    }
}
