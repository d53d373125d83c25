package ads.update;

import lambdas.FavoriteDoneCallback;

import vd.d_2;

/**
 * Mode 0 logs a delete message and any other mode logs an insert message. The callback runs in
 * both cases.
 */
public final class FavoriteActionRunnable implements wa.a_2 {
    public final int mode;
    public final yb.a_2 callback;

    public FavoriteActionRunnable(FavoriteDoneCallback favoriteDoneCallback, int mode) {
        this.mode = mode;
        this.callback = favoriteDoneCallback;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        yb.a_2 callback = this.callback;
        switch (mode) {
            case 0:
                // The callback below runs whether or not this message is logged.
                if (d_2.e() > 0) {
                    d_2.a("delete fav success");
                }
                callback.invoke();
                break;

            default:
                if (d_2.e() > 0) {
                    d_2.a("insert to fav success");
                }
                callback.invoke();
                break;
        }
    }
}
