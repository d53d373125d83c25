/*
 * Checks PagerView's accessibility support with a stub adapter whose pages are TextViews labelled
 * "page" plus the bound position. It covers scroll actions that move one page and refuse at either
 * end, the scrolled event's item count and index, and a one-page pager that is not scrollable. It
 * also checks that an AccessibilityDelegate on a checked button of a MaterialButtonToggleGroup
 * reports the button's column index among the visible buttons, and its selected state.
 */
package ui.pager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;
import android.widget.TextView;

import android.view.ContextThemeWrapper;
import androidx.core.view.ViewCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.soltevik.glitter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pages.PagerItem;

@RunWith(RobolectricTestRunner.class)
public class AccessibilityDelegateTest {

    /**
     * The shown TextView's text tells which position is bound, which the scroll test reads after
     * moving.
     */
    private static PagerView pager(int pages) {
        PagerView pager = new PagerView(RuntimeEnvironment.getApplication(), null);
        pager.setAdapter(new PagerAdapterBase() {
            @Override
            public int getPageCount() {
                return pages;
            }

            @Override
            public void bindItem(ViewGroup root, PagerItem item) {
                TextView page = new TextView(root.getContext());
                page.setText("page " + item.position);
                root.addView(page);
            }
        });
        return pager;
    }

    @Test
    public void scrollActionsMoveThePagerOnePageAndStopAtTheEnds() {
        PagerView pager = pager(2);
        AccessibilityNodeInfo node = pager.createAccessibilityNodeInfo();
        // Two pages make the pager scrollable; at page 0 only the forward action is offered.
        assertTrue(node.isScrollable());
        assertEquals(PagerView.class.getName(), node.getClassName());
        assertTrue(node.getActionList().contains(AccessibilityAction.ACTION_SCROLL_FORWARD));
        assertFalse(node.getActionList().contains(AccessibilityAction.ACTION_SCROLL_BACKWARD));

        // Scrolling back from the first page fails and leaves the pager where it was.
        assertFalse(pager.performAccessibilityAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD, null));
        assertTrue(pager.performAccessibilityAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null));
        assertEquals(1, pager.currentItem);
        // The bound page for the new position is the pager's first child.
        assertEquals("page 1", ((TextView) pager.getChildAt(0)).getText().toString());
        // At the last page (index 1 of 2), scrolling forward is refused and currentItem stays 1.
        assertFalse(pager.performAccessibilityAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null));
        assertEquals(1, pager.currentItem);

        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_SCROLLED);
        pager.onInitializeAccessibilityEvent(event);
        // The event reports the page count (2) as its item count and the current page (1) as its
        // from index.
        assertEquals(2, event.getItemCount());
        assertEquals(1, event.getFromIndex());
    }

    @Test
    public void aPagerWithOnePageIsNotScrollable() {
        // With a single page there is nowhere to move, so the node is not scrollable.
        assertFalse(pager(1).createAccessibilityNodeInfo().isScrollable());
    }

    @Test
    public void toggleGroupButtonIsCountedAmongTheVisibleButtons() {
        // Material buttons need a MaterialComponents theme on their context, which this wrapper
        // provides.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.Theme_MaterialComponents_DayNight_Bridge);
        MaterialButtonToggleGroup group = new MaterialButtonToggleGroup(context);
        MaterialButton hidden = new MaterialButton(context);
        MaterialButton checked = new MaterialButton(context);
        group.addView(hidden);
        group.addView(new MaterialButton(context));
        group.addView(checked);
        // With the first button gone, the visible buttons are the middle one (index 0) and the
        // checked one (index 1).
        hidden.setVisibility(View.GONE);
        group.check(checked.getId());
        ViewCompat.setAccessibilityDelegate(checked, new AccessibilityDelegate(group, 1));

        AccessibilityNodeInfo.CollectionItemInfo item = checked.createAccessibilityNodeInfo().getCollectionItemInfo();
        // Column index 1 shows that the hidden button is skipped when counting visible buttons.
        assertEquals(1, item.getColumnIndex());
        // The checked button is reported as selected.
        assertTrue(item.isSelected());
    }
}
