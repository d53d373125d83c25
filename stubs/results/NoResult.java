// Stand-in name for kotlin.Unit: the single "no result" value that the app's function objects return.
package results;

public final class NoResult {
    public static final NoResult INSTANCE = new NoResult();

    private NoResult() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
