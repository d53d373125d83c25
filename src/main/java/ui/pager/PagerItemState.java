/*
 * Plain mutable record of a PagerItem, its position, a drag flag and start coordinates.
 */
package ui.pager;

import pages.PagerItem;

public final class PagerItemState {
    public boolean dragging;
    public float startX, startY;
    public int position;
    public PagerItem item;
}
