package ui.pager;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.snackbar.Snackbar;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Accessibility delegate shared by several widgets; {@code type} selects how {@code host} is
 * treated: pager, toggle group, checkable button, menu item or dismissable view.
 */
public final class AccessibilityDelegate extends AccessibilityDelegateCompat {
    public final Object host;
    public final int type;

    /**
     * type must match the class of host: 0 PagerView, 1 MaterialButtonToggleGroup, 2
     * CheckableImageButton, 3 NavigationMenuItemView, 4 a Snackbar. A mismatch fails at
     * the casts with ClassCastException.
     */
    public AccessibilityDelegate(Object host, int type) {
        super();
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent event) {
        boolean scrollable;
        switch (this.type) {
            case 0:
                super.onInitializeAccessibilityEvent(view, event);
                // Every type 0 event is reported with the PagerView class name.
                event.setClassName(PagerView.class.getName());
                PagerView pagerView = (PagerView)this.host;
                PagerAdapterBase adapter = pagerView.adapter;
                // A pager with no adapter, or with zero or one page, is reported as not
                // scrollable.
                if (adapter != null && adapter.getPageCount() > 1){
                    scrollable = true;
                } else {
                    scrollable = false;
                }

                event.setScrollable(scrollable);
                // The item range is filled only for scroll events. From and to are both the
                // current page, so exactly one page is reported as visible.
                if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_SCROLLED) {
                    PagerView scrolledPager = (PagerView)this.host;
                    PagerAdapterBase scrolledAdapter = scrolledPager.adapter;
                    if (scrolledAdapter != null) {
                        event.setItemCount(scrolledAdapter.getPageCount());
                        event.setFromIndex(scrolledPager.currentItem);
                        event.setToIndex(scrolledPager.currentItem);
                    }
                }
                return;
            case 2:
                super.onInitializeAccessibilityEvent(view, event);
                // The checked state travels with the event so it is announced together with it.
                event.setChecked(((CheckableImageButton)this.host).isChecked());
                return;
            default:
                super.onInitializeAccessibilityEvent(view, event);
        }

    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat node) {
        boolean scrollable = false;
        AccessibilityNodeInfo nodeInfo = node.unwrap();
        switch (this.type) {
            case 0:
                super.onInitializeAccessibilityNodeInfo(view, node);
                node.setClassName(PagerView.class.getName());
                PagerView pagerView = (PagerView)this.host;
                PagerAdapterBase adapter = pagerView.adapter;
                if (adapter != null && adapter.getPageCount() > 1) {
                    scrollable = true;
                }
                nodeInfo.setScrollable(scrollable);
                PagerView scrollPager = (PagerView)this.host;
                // 4096 and 8192 are the scroll-forward and scroll-backward action ids. Each is
                // offered only when the pager can move that way, as the action handler requires.
                if (scrollPager.canScrollHorizontally(1)) {
                    node.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD);
                }
                if (scrollPager.canScrollHorizontally(-1)) {
                    node.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD);
                }
                return;
            case 1:
                super.onInitializeAccessibilityNodeInfo(view, node);
                MaterialButtonToggleGroup group = (MaterialButtonToggleGroup)this.host;
                // Position of the button among the group's visible buttons, -1 if not found
                int index = -1;
                if (view instanceof MaterialButton) {
                    int visibleIndex = 0;
                    for (int child = 0; child < group.getChildCount(); child++) {
                        if (group.getChildAt(child) == view) {
                            index = visibleIndex;
                            break;
                        }
                        // Only visible (not GONE) MaterialButton children advance the count, so index
                        // is the number of such buttons before the view. It stays -1 when the view
                        // is not found.
                        if (group.getChildAt(child) instanceof MaterialButton && group.getChildAt(child).getVisibility() != View.GONE) {
                            visibleIndex++;
                        }
                    }
                }
                node.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(0, 1, index, 1, false, ((MaterialButton)view).isChecked()));
                return;
            case 2:
                super.onInitializeAccessibilityNodeInfo(view, node);
                CheckableImageButton checkableImageButton = (CheckableImageButton)this.host;
                nodeInfo.setCheckable(checkableImageButton.isCheckable());
                nodeInfo.setChecked(checkableImageButton.isChecked());
                return;
            case 3:
                super.onInitializeAccessibilityNodeInfo(view, node);
                NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView)this.host;
                boolean checkable = navigationMenuItemView.getItemData() != null && navigationMenuItemView.getItemData().isCheckable();
                nodeInfo.setCheckable(checkable);
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(view, node);
                // 1048576 is the dismiss action id. The action handler acts on it only when type is 4; for other
                // default types the base handler receives it.
                node.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS);
                nodeInfo.setDismissable(true);
        }

    }

    @Override
    public final boolean performAccessibilityAction(View view, int action, Bundle args) {
        switch (this.type) {
            case 0:
                boolean handled;
                // The base handler gets the first chance; only actions it leaves unhandled move
                // the pager.
                if (super.performAccessibilityAction(view, action, args)) {
                    handled = true;
                } else if (action != AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD){
                    handled = false;
                    if (action == AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD) {
                        PagerView backPager = (PagerView) this.host;
                        if (backPager.canScrollHorizontally(-1)) {
                            // Each action moves exactly one page. On the first page the action is
                            // reported as unhandled.
                            backPager.setCurrentItem(backPager.currentItem - 1);
                            handled = true;
                        }
                    }
                } else {
                    PagerView forwardPager = (PagerView)this.host;
                    // Returns false without moving when the pager is already on the last page.
                    handled = forwardPager.canScrollHorizontally(1);
                    if (handled) {
                        forwardPager.setCurrentItem(forwardPager.currentItem + 1);
                    }
                }
                return handled;

            case 4:
                boolean consumed = true;
                // Dismiss calls dismiss() on the Snackbar and always reports the action as consumed; other
                // actions go to the base handler.
                if (action == AccessibilityNodeInfoCompat.ACTION_DISMISS) {
                    ((Snackbar) this.host).dismiss();
                } else {
                    consumed = super.performAccessibilityAction(view, action, args);
                }
                return consumed;

            default:
                return super.performAccessibilityAction(view, action, args);
        }
    }
}
