// Stand-in name for RxJava's callback observers (ConsumerSingleObserver, CallbackCompletableObserver):
// one observer that serves a Single (onSuccess, onError) or a Completable (onComplete, onError).
package observers;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

public class CallbackObserver implements SingleObserver<Object>, CompletableObserver, Disposable {
    private final ConsumerSingleObserver<Object> single;
    private final CallbackCompletableObserver completable;

    public CallbackObserver(Consumer onSuccess, Consumer onError) {
        single = new ConsumerSingleObserver<Object>(onSuccess, onError);
        completable = new CallbackCompletableObserver(onError, Functions.EMPTY_ACTION);
    }

    public CallbackObserver(Action onComplete, Consumer onError) {
        single = new ConsumerSingleObserver<Object>(Functions.emptyConsumer(), onError);
        completable = new CallbackCompletableObserver(onError, onComplete);
    }

    @Override
    public void onSubscribe(Disposable d) {
        single.onSubscribe(d);
        completable.onSubscribe(d);
    }

    @Override
    public void onSuccess(Object value) {
        single.onSuccess(value);
    }

    @Override
    public void onComplete() {
        completable.onComplete();
    }

    @Override
    public void onError(Throwable error) {
        single.onError(error);
    }

    @Override
    public void dispose() {
        single.dispose();
        completable.dispose();
    }

    @Override
    public boolean isDisposed() {
        return single.isDisposed() && completable.isDisposed();
    }
}
