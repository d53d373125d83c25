package pages;

/** The page a PagerAdapterBase is asked to bind. */
public final class PagerItem {
    public final int position;

    public PagerItem(int position) {
        this.position = position;
    }
}
