// Stand-in name for kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10).
package fc;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int collectionSizeOrDefault(Iterable iterable) {
        return g_2.I0(iterable);
    }
}
