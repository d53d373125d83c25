package ads.update;

import androidx.lifecycle.c0_2;

import java.util.List;

import g6.a_2;

import nb.i_2;

import uistate.PhotoStateEmpty;
import uistate.PhotoStateLoaded;

import yb.l_2;

/**
 * Modes 0 and 2 expect a List and post PhotoStateLoaded. Mode 1 and every other value expect a
 * Throwable and post PhotoStateEmpty, so a mismatched value fails the cast.
 */
public final class PhotoListHandler implements l_2 {
    public final int mode;
    public final PhotoViewModel owner;

    public PhotoListHandler(PhotoViewModel photoViewModel, int mode) {
        this.mode = mode;
        this.owner = photoViewModel;
    }

    @Override
    public final Object invoke(Object value) {
        i_2 unit = i_2.a;
        int mode = this.mode;
        PhotoViewModel photoViewModel = this.owner;
        switch (mode) {
            case 0:
                List list = (List) value;
                photoViewModel.photoEvents.f(new PhotoStateLoaded(list));
                break;
            case 1:
                Throwable error = (Throwable) value;
                c0_2 events = photoViewModel.photoEvents;
                a_2.k(error);
                events.f(new PhotoStateEmpty(error));
                break;
            case 2:
                List list2 = (List) value;
                photoViewModel.photoEvents.f(new PhotoStateLoaded(list2));
                break;
            default:
                Throwable error2 = (Throwable) value;
                c0_2 events2 = photoViewModel.photoEvents;
                a_2.k(error2);
                events2.f(new PhotoStateEmpty(error2));
                break;
        }
        return unit;
    }
}
