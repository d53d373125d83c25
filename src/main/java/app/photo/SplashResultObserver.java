/*
 * Lets the splash screen react to two sources: a failed Play services task, which simply proceeds
 * past the splash, and changes in PhotoState. Loading states are ignored. A loaded or empty state
 * finishes the splash and posts a DataLoadedEvent on the default event bus, carrying true when
 * loaded and false when empty.
 */
package app.photo;

import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.OnFailureListener;
import com.soltevik.glitter.presentation.main.SplashActivity;

import events.DataLoadedEvent;
import state.PhotoState;
import state.PhotoStateEmpty;
import state.PhotoStateLoaded;
import state.PhotoStateLoading;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class SplashResultObserver implements Observer<Object>, OnFailureListener {
    public final SplashActivity activity;

    public SplashResultObserver(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.activity.proceed();
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        PhotoState photoState = (PhotoState) value;
        if (photoState instanceof PhotoStateLoading) {
            return;
        }
        SplashActivity splashActivity = this.activity;
        if (photoState instanceof PhotoStateLoaded) {
            splashActivity.finishSplash();
            eventbus.EventBus.getDefault().post(new DataLoadedEvent(true));
        } else {
            if (!(photoState instanceof PhotoStateEmpty)) {
                // A value that is not a PhotoState at all already fails at the cast at the top
                // with ClassCastException.
                throw new NoWhenBranchMatchedException();
            }
            splashActivity.finishSplash();
            eventbus.EventBus.getDefault().post(new DataLoadedEvent(false));
        }
    }
}
