package ui.pager;

import android.database.DataSetObservable;
import android.view.ViewGroup;

import pages.PagerItem;

/**
 * Data-source for a PagerView. Implement this to supply content pages.
 */
public abstract class PagerAdapterBase {

    /**
     * Observers register on this field directly; notifyChanged below never calls notifyChanged on
     * it, so nothing reaches them from there.
     */
    public final DataSetObservable observable = new DataSetObservable();

    /** Number of pages in the dataset. */
    public abstract int getPageCount();

    public abstract void bindItem(ViewGroup root, PagerItem item);

    /** Only takes the adapter's lock; no observer is notified. */
    public final void notifyChanged() {
        synchronized (this) {
        }
    }
}
