// Stand-in name for the app's logging facade (Timber); every call hands on to timber.log.Timber.
package vd;

import timber.log.Timber;

public final class d_2 {
    private d_2() {
    }

    public static int e() {
        return Timber.treeCount();
    }

    public static void a(String message) {
        Timber.d(message);
    }

    public static void c(String message) {
        Timber.e(message);
    }
}
