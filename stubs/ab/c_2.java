// Stand-in name for RxJava's consumer observers (see observers.CallbackObserver).
package ab;

import io.reactivex.rxjava3.functions.Consumer;

public final class c_2 extends observers.CallbackObserver {
    public c_2(Consumer onSuccess, Consumer onError) {
        super(onSuccess, onError);
    }
}
