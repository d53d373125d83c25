/*
 * Exposes a chip to accessibility services as two virtual views: id 0 for the chip body and id 1
 * for its close icon. Touch lookup, node bounds and click routing all use the close icon's touch
 * rectangle from the ChipDrawable, so the two ids split the chip by that area. The chip whose
 * state is read is passed separately from the host view given to ExploreByTouchHelper.
 */
package app.chip;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.soltevik.glitter.R;

import java.util.List;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

/**
 * Accessibility helper for {@link Chip}.
 */
public final class ChipAccessibilityHelper extends ExploreByTouchHelper {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip host) {
        super(host);
        this.chip = chip;
    }

    @Override
    public final void getVisibleVirtualViews(List<Integer> virtualViewIds) {
        virtualViewIds.add(0);
        // Id 0 is always listed; id 1 is added only when the chip shows its close icon, so
        // onPopulateNodeForVirtualView only gets id 1 in that case.
        if (chip.getCloseIcon() != null && chip.isCloseIconVisible()) {
            virtualViewIds.add(1);
        }
    }

    @Override
    public final void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
        // For the close icon an explicit content description wins; otherwise the format string
        // gets the chip text, with null or empty text replaced by an empty string, and the result
        // is trimmed.
        if (virtualViewId == 1) {
            CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            if (closeIconContentDescription != null) {
                node.setContentDescription(closeIconContentDescription);
            } else {
                CharSequence chipText = chip.getText();
                Context context = chip.getContext();
                int descriptionFormat = R.string.mtrl_chip_close_icon_content_description;
                if (TextUtils.isEmpty(chipText)) {
                    chipText = "";
                }
                node.setContentDescription(context.getString(descriptionFormat, chipText).trim());
            }
            node.setBoundsInParent(closeIconBounds(chip));
            node.addAction(AccessibilityActionCompat.ACTION_CLICK);
            node.setEnabled(chip.isEnabled());
        } else {
            node.setContentDescription("");
            node.setBoundsInParent(new Rect());
        }
    }

    @Override
    public final int getVirtualViewAt(float x, float y) {
        // Any point outside the close-icon rectangle maps to 0, so this never reports INVALID_ID.
        return closeIconBounds(chip).contains((int) x, (int) y) ? 1 : 0;
    }

    @Override
    public final boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
        // Only clicks are handled; id 1 triggers the close-icon click and any other id a normal
        // chip click.
        if (action != AccessibilityNodeInfoCompat.ACTION_CLICK) {
            return false;
        }
        return virtualViewId == 1 ? chip.performCloseIconClick() : chip.performClick();
    }

    /** The close icon's touch area in the chip; empty when the close icon is not shown. */
    private static Rect closeIconBounds(Chip chip) {
        RectF bounds = new RectF();
        ((ChipDrawable) chip.getChipDrawable()).getCloseIconTouchBounds(bounds);
        // Float edges are cast to int, truncating toward zero, e.g. 10.7 becomes 10.
        return new Rect((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
    }
}
