// Stand-in name for kotlin.text.StringsKt (contains, endsWith, replace); hands on to it.
package gc;

import kotlin.text.StringsKt;

public final class j_2 {
    private j_2() {
    }

    public static boolean K0(String text, String other) {
        return StringsKt.contains(text, other, false);
    }

    public static boolean L0(String text, String suffix) {
        return StringsKt.endsWith(text, suffix, false);
    }

    public static String Y0(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
