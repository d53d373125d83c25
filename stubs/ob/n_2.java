// Stand-in name for kotlin.collections.CollectionsKt (lastOrNull, toList); hands on to it.
package ob;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class n_2 {
    private n_2() {
    }

    public static Object M0(List list) {
        return CollectionsKt.lastOrNull(list);
    }

    public static List N0(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }
}
