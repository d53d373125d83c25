/*
 * Routes the results of photo requests into the owner's photoEvents LiveData. Modes 0 and 2 take a
 * photo list and publish PhotoStateLoaded, while mode 1 and every other mode take a Throwable and
 * publish PhotoStateEmpty. LiveData.setValue must run on the main thread, so these handlers depend
 * on results being delivered there.
 */
package ads.update;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import state.PhotoStateEmpty;
import state.PhotoStateLoaded;

import kotlin.jvm.functions.Function1;

public final class PhotoListHandler implements Function1 {
    public final int mode;
    public final PhotoViewModel owner;

    public PhotoListHandler(PhotoViewModel photoViewModel, int mode) {
        this.mode = mode;
        this.owner = photoViewModel;
    }

    @Override
    public final Object invoke(Object value) {
        switch (mode) {
            case 0:
                // The list is passed straight to PhotoStateLoaded without a null check.
                List list = (List) value;
                owner.photoEvents.setValue(new PhotoStateLoaded(list));
                break;
            case 1:
                Throwable error = (Throwable) value;
                MutableLiveData events = owner.photoEvents;
                // A null error throws here, so this path never passes null to PhotoStateEmpty.
                Intrinsics.checkNotNull(error);
                events.setValue(new PhotoStateEmpty(error));
                break;
            case 2:
                List list2 = (List) value;
                owner.photoEvents.setValue(new PhotoStateLoaded(list2));
                break;
            default:
                Throwable error2 = (Throwable) value;
                MutableLiveData events2 = owner.photoEvents;
                Intrinsics.checkNotNull(error2);
                events2.setValue(new PhotoStateEmpty(error2));
                break;
        }
        return Unit.INSTANCE;
    }
}
