// Stand-in name for Kotlin's string-template concatenation helper.
package a3;

public final class c_2 {
    private c_2() {
    }

    public static String o(String first, String second) {
        return first + second;
    }
}
