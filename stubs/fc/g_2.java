// Stand-in name for kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10).
package fc;

import kotlin.collections.CollectionsKt;

public final class g_2 {
    private g_2() {
    }

    public static int I0(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
