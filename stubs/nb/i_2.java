// Stand-in name for kotlin.Unit: the single "no result" value that the app's function objects return.
package nb;

public final class i_2 {
    public static final i_2 a = new i_2();

    private i_2() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
