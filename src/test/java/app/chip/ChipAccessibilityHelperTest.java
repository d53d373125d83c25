/*
 * Checks that ChipAccessibilityHelper shows the chip's close icon as a second virtual child of the
 * host node only while the icon is visible. That node is labelled "Remove" plus the chip text, and
 * a click action on it reaches the chip's close-icon listener.
 */
package app.chip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import com.google.android.material.chip.Chip;
import com.soltevik.glitter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChipAccessibilityHelperTest {

    @Test
    public void closeIconIsAVirtualViewOnlyWhenShownAndClicksTheCloseIcon() {
        // A Chip needs a MaterialComponents theme, so the app's bridge theme is wrapped around the
        // test application.
        Chip chip = new Chip(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.Theme_MaterialComponents_DayNight_Bridge));
        chip.setText("Sky");
        // The provider is made once and queried again after the icon is shown, so each child count
        // reflects the chip's state at the moment of the query.
        AccessibilityNodeProviderCompat provider = new ChipAccessibilityHelper(chip, chip).getAccessibilityNodeProvider(chip);
        assertEquals(1, provider.createAccessibilityNodeInfo(ExploreByTouchHelper.HOST_ID).getChildCount());

        boolean[] closed = {false};
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(v -> closed[0] = true);
        // With the icon visible the host reports two children, and virtual view id 1 is the close
        // icon, as the description and the click on id 1 show.
        assertEquals(2, provider.createAccessibilityNodeInfo(ExploreByTouchHelper.HOST_ID).getChildCount());
        assertEquals("Remove Sky", provider.createAccessibilityNodeInfo(1).getContentDescription().toString());
        assertTrue(provider.performAction(1, AccessibilityNodeInfoCompat.ACTION_CLICK, null));
        assertTrue(closed[0]);
    }
}
