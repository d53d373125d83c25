package ui.pager;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

import o6.m_2;
import o6.o_2;

/**
 * Accessibility delegate shared by several widgets; {@code type} selects how {@code x} is
 * treated: pager, toggle group, checkable button, menu item or dismissable view.
 */
public final class AccessibilityDelegate extends n0.b_2 {
    public final Object x;
    public final int type;

    /**
     * type must match the class of host: 0 PagerView, 1 MaterialButtonToggleGroup, 2
     * CheckableImageButton, 3 NavigationMenuItemView, 4 an m_2 used as o_2. A mismatch fails at
     * the casts with ClassCastException.
     */
    public AccessibilityDelegate(Object host, int type) {
        super();
        this.type = type;
        this.x = host;
    }

    @Override
    public final void c(View view, AccessibilityEvent accessibilityEvent) {
        boolean scrollable;
        int i = this.type;
        switch (i) {
            case 0:
                super.c(view, accessibilityEvent);
                // Every type 0 event is reported with the PagerView class name.
                accessibilityEvent.setClassName(PagerView.class.getName());
                PagerView pagerView = (PagerView)this.x;
                PagerAdapterBase pagerAdapterBase = pagerView.adapter;
                // A pager with no adapter, or with zero or one page, is reported as not
                // scrollable.
                if (pagerAdapterBase != null && pagerAdapterBase.getPageCount() > 1){
                    scrollable = true;
                } else {
                    scrollable = false;
                }

                accessibilityEvent.setScrollable(scrollable);
                // The item range is filled only for scroll events. From and to are both the
                // current page, so exactly one page is reported as visible.
                if (accessibilityEvent.getEventType() == AccessibilityEvent.TYPE_VIEW_SCROLLED) {
                    PagerView scrolledPager = (PagerView)this.x;
                    PagerAdapterBase scrolledAdapter = scrolledPager.adapter;
                    if (scrolledAdapter != null) {
                        accessibilityEvent.setItemCount(scrolledAdapter.getPageCount());
                        accessibilityEvent.setFromIndex(scrolledPager.currentItem);
                        accessibilityEvent.setToIndex(scrolledPager.currentItem);
                    }
                }
                return;
            case 2:
                super.c(view, accessibilityEvent);
                // The checked state travels with the event so it is announced together with it.
                accessibilityEvent.setChecked(((CheckableImageButton)this.x).isChecked());
                return;
            default:
                super.c(view, accessibilityEvent);
        }

    }

    @Override
    public final void d(View view, o0.g_2 node) {
        boolean scrollable = false;
        AccessibilityNodeInfo nodeInfo = node.a;
        switch (this.type) {
            case 0:
                a.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                node.i(PagerView.class.getName());
                PagerView pagerView = (PagerView)this.x;
                PagerAdapterBase adapterBase = pagerView.adapter;
                if (adapterBase != null && adapterBase.getPageCount() > 1) {
                    scrollable = true;
                }
                nodeInfo.setScrollable(scrollable);
                PagerView scrollPager = (PagerView)this.x;
                // 4096 and 8192 are the scroll-forward and scroll-backward action ids. Each is
                // offered only when the pager can move that way, which matches what g accepts.
                if (scrollPager.canScrollHorizontally(1)) {
                    node.a(4096);
                }
                if (scrollPager.canScrollHorizontally(-1)) {
                    node.a(8192);
                }
                return;
            case 1:
                a.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                MaterialButtonToggleGroup group = (MaterialButtonToggleGroup)this.x;
                // Position of the button among the group's visible buttons, -1 if not found
                int index = -1;
                if (view instanceof MaterialButton) {
                    int visibleIndex = 0;
                    for (int child = 0; child < group.getChildCount(); child++) {
                        if (group.getChildAt(child) == view) {
                            index = visibleIndex;
                            break;
                        }
                        // Only MaterialButton children passing group.c advance the count, so index
                        // is the number of such buttons before the view. It stays -1 when the view
                        // is not found.
                        if (group.getChildAt(child) instanceof MaterialButton && group.c(child)) {
                            visibleIndex++;
                        }
                    }
                }
                node.j(o0.f_2.a(0, 1, index, 1, ((MaterialButton)view).isChecked()));
                return;
            case 2:
                a.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                CheckableImageButton checkableImageButton = (CheckableImageButton)this.x;
                nodeInfo.setCheckable(checkableImageButton.g);
                nodeInfo.setChecked(checkableImageButton.isChecked());
                return;
            case 3:
                a.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView)this.x;
                boolean checkable = navigationMenuItemView.z;
                nodeInfo.setCheckable(checkable);
                return;
            default:
                a.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                // 1048576 is the dismiss action id. g acts on it only when type is 4; for other
                // default types the base handler receives it.
                node.a(1048576);
                nodeInfo.setDismissable(true);
        }

    }

    @Override
    public final boolean g(View view, int action, Bundle bundle) {
        int i = this.type;
        switch (i) {
            case 0:
                boolean handled;
                // The base handler gets the first chance; only actions it leaves unhandled move
                // the pager.
                if (super.g(view, action, bundle)) {
                    handled = true;
                } else if (action != 4096){
                    handled = false;
                    if (action == 8192) {
                        PagerView backPager = (PagerView) this.x;
                        if (backPager.canScrollHorizontally(-1)) {
                            // Each action moves exactly one page. On the first page the action is
                            // reported as unhandled.
                            backPager.setCurrentItem(backPager.currentItem - 1);
                            handled = true;
                        }
                    }
                } else {
                    PagerView forwardPager = (PagerView)this.x;
                    // Returns false without moving when the pager is already on the last page.
                    handled = forwardPager.canScrollHorizontally(1);
                    if (handled) {
                        forwardPager.setCurrentItem(forwardPager.currentItem + 1);
                    }
                }
                return handled;

            case 4:
                boolean consumed = true;
                // Dismiss calls a(3) on the host and always reports the action as consumed; other
                // actions go to the base handler.
                if (action == 1048576) {
                    ((o_2) (m_2) this.x).a(3);
                } else {
                    consumed = super.g(view, action, bundle);
                }
                return consumed;

            default:
                return super.g(view, action, bundle);
        }
    }
}
