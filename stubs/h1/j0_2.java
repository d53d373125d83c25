// Stand-in for room-rxjava3's RxRoom (not served): a Flowable that runs the query on Room's query
// executor when subscribed and again each time one of the tables changes.
package h1;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Set;
import java.util.concurrent.Callable;

public final class j0_2 {
    /** The signal emitted when the query must run (again). */
    public static final Object a = new Object();

    private j0_2() {
    }

    public static Flowable<Object> a(RoomDatabase db, String[] tables, Callable<Object> callable) {
        Flowable<Object> changes = Flowable.create(emitter -> {
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tables) {
                @Override
                public void onInvalidated(Set<String> changed) {
                    if (!emitter.isCancelled()) {
                        emitter.onNext(a);
                    }
                }
            };
            db.getInvalidationTracker().addObserver(observer);
            emitter.setDisposable(Disposable.fromAction(() -> db.getInvalidationTracker().removeObserver(observer)));
            emitter.onNext(a);
        }, BackpressureStrategy.LATEST);
        Scheduler scheduler = Schedulers.from(db.getQueryExecutor());
        Maybe<Object> query = Maybe.fromCallable(callable);
        return changes.subscribeOn(scheduler).unsubscribeOn(scheduler).observeOn(scheduler).flatMapMaybe(signal -> query);
    }
}
