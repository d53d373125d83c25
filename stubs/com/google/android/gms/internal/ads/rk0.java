// Stand-in for the EventBus finder's step that would consult a generated subscriber index (R8 moved
// it under this name); this app has no index, so there is nothing to look up.
package com.google.android.gms.internal.ads;

public final class rk0 {
    private rk0() {
    }

    public static void u(Object subscriberInfo) {
    }
}
