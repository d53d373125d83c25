package app.data;

import com.google.android.gms.tasks.OnSuccessListener;
import com.soltevik.glitter.presentation.main.PhotoViewActivity;
import com.soltevik.glitter.presentation.main.SplashActivity;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

// Wraps a function so it can serve as a consumer, a mapper or a success listener; kind tells the call sites apart.
public final class LambdaAdapter implements Function, Consumer, OnSuccessListener {
    public final int kind;
    public final Function1 function;

    /**
     * The constructor accepts any kind value, and no branch depends on it.
     */
    public LambdaAdapter(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public Object apply(Object p0) {
        // Every kind, including unlisted ones, forwards the argument to the function and returns
        // its result. So a new kind needs no case here.
        switch (this.kind) {
            case 0: return this.function.invoke(p0);
            case 1: return this.function.invoke(p0);
            case 2: return this.function.invoke(p0);
            case 3: return this.function.invoke(p0);
            case 5: return this.function.invoke(p0);
            default: return this.function.invoke(p0);
        }
    }

    @Override
    public void accept(Object p0) {
        // Every kind calls the function and discards its return value. An unlisted kind takes the
        // same path through default.
        switch (this.kind) {
            case 8: { int i = PhotoViewActivity.REQUEST_CODE; this.function.invoke(p0); break; }
            case 9: { int i = PhotoViewActivity.REQUEST_CODE; this.function.invoke(p0); break; }
            case 10: { int i = PhotoViewActivity.REQUEST_CODE; this.function.invoke(p0); break; }
            case 11: this.function.invoke(p0); break;
            case 12: this.function.invoke(p0); break;
            case 13: this.function.invoke(p0); break;
            case 14: this.function.invoke(p0); break;
            case 15: this.function.invoke(p0); break;
            case 16: this.function.invoke(p0); break;
            case 17: this.function.invoke(p0); break;
            case 18: this.function.invoke(p0); break;
            case 4: this.function.invoke(p0); break;
            case 21: this.function.invoke(p0); break;
            case 22: this.function.invoke(p0); break;
            case 23: this.function.invoke(p0); break;
            case 24: this.function.invoke(p0); break;
            case 25: this.function.invoke(p0); break;
            case 26: this.function.invoke(p0); break;
            case 27: this.function.invoke(p0); break;
            case 28: this.function.invoke(p0); break;
            case 20: this.function.invoke(p0); break;
            case 6: this.function.invoke(p0); break;
            default: this.function.invoke(p0); break;
        }
    }

    /**
     * Forwards the success value to the function without consulting kind.
     */
    @Override
    public void onSuccess(Object p0) {
        int i = SplashActivity.REQUEST_CODE;
        this.function.invoke(p0);
    }
}
