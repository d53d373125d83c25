/*
 * Adapts a Kotlin Function1 to an RxJava Consumer so that such functions can be passed where
 * RxJava expects a Consumer.
 */
package ads.update;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class CallbackConsumer implements Consumer {
    /**
     * Every token, including unlisted values, runs the same call, so the token labels the instance
     * but does not change its behavior.
     */
    public final int token;
    public final Function1 function;

    public CallbackConsumer(Function1 function, int token) {
        this.token = token;
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        switch (token) {
            case 0:
                // The function's return value is discarded.
                function.invoke(value);
                break;
            case 1:
                function.invoke(value);
                break;
            case 2:
                function.invoke(value);
                break;
            case 3:
                function.invoke(value);
                break;
            case 4:
                function.invoke(value);
                break;
            case 5:
                function.invoke(value);
                break;
            case 6: {
                function.invoke(value);
                break;
            }
            case 7: {
                function.invoke(value);
                break;
            }
            case 8: {
                function.invoke(value);
                break;
            }
            default: {
                function.invoke(value);
                break;
            }
        }
    }
}
