package app.photo;

import androidx.lifecycle.MutableLiveData;

import com.soltevik.glitter.presentation.main.HomeActivity;

import functions.ConsentCallback;

import results.NoResult;

/**
 * Kind 0 returns NoResult.INSTANCE. Any other kind returns a new MutableLiveData on each call.
 */
public final class ActivityStateProvider implements ConsentCallback {
    public final int kind;

    public ActivityStateProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                int defaultTabIndex = HomeActivity.defaultTabIndex;
                return NoResult.INSTANCE;
            default:
                return new MutableLiveData();
        }
    }
}
