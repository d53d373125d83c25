// Stand-in name for kotlin.Unit: the single "no result" value that the app's function objects return.
package nb;

public final class Unit {
    public static final Unit UNIT = new Unit();

    private Unit() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
