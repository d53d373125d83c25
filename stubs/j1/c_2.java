// Stand-in name for Kotlin's string-template concatenation helpers.
package j1;

public final class c_2 {
    private c_2() {
    }

    public static String g(String first, String second) {
        return first + second;
    }

    public static String h(String first, String second, String third) {
        return first + second + third;
    }

    public static String q(String first, String second, String third) {
        return first + second + third;
    }
}
