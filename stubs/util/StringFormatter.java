// Stand-in name for kotlin.jvm.internal.Intrinsics.stringPlus (string concatenation).
package util;

public final class StringFormatter {
    private StringFormatter() {
    }

    public static String format(String first, Object second) {
        return first + second;
    }
}
