package ui.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import pages.PagerItem;

/**
 * Horizontal pager that shows one page of its adapter at a time; accessibility services move it
 * one page at a time through {@link ui.pager.AccessibilityDelegate} type 0.
 */
public class PagerView extends FrameLayout {
    public PagerAdapterBase adapter;
    public int currentItem;

    public PagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Full name: View.AccessibilityDelegate hides this package's class inside a view.
        ViewCompat.setAccessibilityDelegate(this, new ui.pager.AccessibilityDelegate(this, 0));
    }

    public void setAdapter(PagerAdapterBase adapter) {
        this.adapter = adapter;
        currentItem = 0;
        showCurrentPage();
    }

    /** Shows the given page and reports the move as a scroll event. */
    public void setCurrentItem(int item) {
        currentItem = item;
        showCurrentPage();
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SCROLLED);
    }

    /** True when there is a page to the right (direction > 0) or to the left (direction < 0). */
    @Override
    public boolean canScrollHorizontally(int direction) {
        if (adapter == null || direction == 0) {
            return false;
        }
        return direction > 0 ? currentItem < adapter.getPageCount() - 1 : currentItem > 0;
    }

    private void showCurrentPage() {
        removeAllViews();
        if (adapter != null && currentItem < adapter.getPageCount()) {
            adapter.bindItem(this, new PagerItem(currentItem));
        }
    }
}
