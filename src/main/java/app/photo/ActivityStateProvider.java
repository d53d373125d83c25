package app.photo;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Kind 0 returns Unit.INSTANCE. Any other kind returns a new MutableLiveData on each call.
 */
public final class ActivityStateProvider implements Function0 {
    public final int kind;

    public ActivityStateProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return new MutableLiveData();
        }
    }
}
