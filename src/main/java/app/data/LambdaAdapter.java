/*
 * Adapts one Kotlin Function1 to three callback shapes, so Kotlin lambdas can be passed to RxJava
 * map and doOnNext steps and to Play services success listeners. Whichever interface method is
 * called, the wrapped function receives the value unchanged. Only apply hands the function's
 * return value back to its caller.
 */
package app.data;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

// Wraps a function so it can serve as a consumer, a mapper or a success listener; kind tells the call sites apart.
public final class LambdaAdapter implements Function, Consumer, OnSuccessListener {
    public final int kind;
    public final Function1 function;

    public LambdaAdapter(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    /**
     * Every kind branch, default included, invokes the function with the value and returns its
     * result, so the output of a map step is exactly what the function returns.
     */
    @Override
    public Object apply(Object value) {
        switch (this.kind) {
            case 0: return this.function.invoke(value);
            case 1: return this.function.invoke(value);
            case 2: return this.function.invoke(value);
            case 3: return this.function.invoke(value);
            case 5: return this.function.invoke(value);
            default: return this.function.invoke(value);
        }
    }

    /**
     * Used as a consumer, for example in doOnNext. Each branch runs the function and drops its
     * return value, so the function matters only for its side effects, as with the Unit from
     * LocalPhotoSaver.
     */
    @Override
    public void accept(Object value) {
        switch (this.kind) {
            case 8: this.function.invoke(value); break;
            case 9: this.function.invoke(value); break;
            case 10: this.function.invoke(value); break;
            case 11: this.function.invoke(value); break;
            case 12: this.function.invoke(value); break;
            case 13: this.function.invoke(value); break;
            case 14: this.function.invoke(value); break;
            case 15: this.function.invoke(value); break;
            case 16: this.function.invoke(value); break;
            case 17: this.function.invoke(value); break;
            case 18: this.function.invoke(value); break;
            case 4: this.function.invoke(value); break;
            case 21: this.function.invoke(value); break;
            case 22: this.function.invoke(value); break;
            case 23: this.function.invoke(value); break;
            case 24: this.function.invoke(value); break;
            case 25: this.function.invoke(value); break;
            case 26: this.function.invoke(value); break;
            case 27: this.function.invoke(value); break;
            case 28: this.function.invoke(value); break;
            case 20: this.function.invoke(value); break;
            case 6: this.function.invoke(value); break;
            default: this.function.invoke(value); break;
        }
    }

    /**
     * The task result goes to the function whatever the kind, and the function's return value is
     * ignored.
     */
    @Override
    public void onSuccess(Object result) {
        this.function.invoke(result);
    }
}
