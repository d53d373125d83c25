/*
 * RxJava completion Action that logs at debug level which favorite operation finished and then
 * runs the supplied callback. Mode 0 logs a delete and any other mode logs an insert.
 */
package ads.update;

import kotlin.jvm.functions.Function0;

import timber.log.Timber;
import io.reactivex.rxjava3.functions.Action;

public final class FavoriteActionRunnable implements Action {
    public final int mode;
    public final Function0 callback;

    public FavoriteActionRunnable(Function0 favoriteDoneCallback, int mode) {
        this.mode = mode;
        this.callback = favoriteDoneCallback;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                if (Timber.treeCount() > 0) {
                    Timber.d("delete fav success");
                }
                // The callback runs whether or not a tree was planted to log the message.
                callback.invoke();
                break;

            default:
                if (Timber.treeCount() > 0) {
                    Timber.d("insert to fav success");
                }
                callback.invoke();
                break;
        }
    }
}
