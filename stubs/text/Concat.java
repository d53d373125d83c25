// Stand-in name for Kotlin's string-template concatenation helper.
package text;

public final class Concat {
    private Concat() {
    }

    public static String join(String first, String second) {
        return first + second;
    }
}
