package app.chip;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.material.chip.Chip;
import com.soltevik.glitter.R;

import java.util.ArrayList;

import accessibility.AccessibilityActionCompat;
import accessibility.AccessibilityNodeInfoCompat;
import widget.VirtualViewTouchHelper;

/**
 * Accessibility helper for {@link Chip}.
 */
public final class ChipAccessibilityHelper extends VirtualViewTouchHelper {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip view, Chip host) {
        super(host);
        this.chip = view;
    }

    @Override
    public final void getVisibleVirtualViews(ArrayList virtualViewIds) {
        virtualViewIds.add(0);
        // Id 0 is always listed; id 1 is added only when all four checks on chip pass, so
        // onPopulateNodeForVirtualView only gets id 1 in that case.
        if (chip.d() && chip.g != null && chip.g.M && chip.j != null) {
            virtualViewIds.add(1);
        }
    }

    @Override
    public final void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
        if (virtualViewId == 1) {
            CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            if (closeIconContentDescription != null) {
                node.a.setContentDescription(closeIconContentDescription);
            } else {
                CharSequence chipText = chip.getText();
                Context context = chip.getContext();
                int i = R.string.mtrl_chip_close_icon_content_description;
                // Empty or null chip text becomes "" so the format string still gets an argument;
                // trim strips the whitespace left around the missing text.
                if (TextUtils.isEmpty(chipText)) {
                    chipText = "";
                }
                node.a.setContentDescription(context.getString(i, chipText).trim());
            }
            node.a.setBoundsInParent(Chip.b(chip));
            node.b(AccessibilityActionCompat.g);
            node.a.setEnabled(chip.isEnabled());
        } else {
            node.a.setContentDescription("");
            node.a.setBoundsInParent(Chip.w);
        }
    }
}
