/*
 * Exercises the home screen from Screens.startHome: one tab and page per configured album, the
 * drawer opened from the home button, and the drawer's info, favourites, share and more-apps
 * buttons. The back dialog asks to rate until the user has rated and afterwards only asks to exit.
 * The second test's two home screens share that remembered choice.
 */
package com.soltevik.glitter.presentation.main;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import java.time.Duration;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.google.android.material.tabs.TabLayout;
import com.soltevik.glitter.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppTestCase;
import testsupport.Screens;

public class HomeActivityTest extends AppTestCase {
    @Test
    public void homeShowsTheAlbumsAndTheDrawerButtonsWork() {
        HomeActivity home = Screens.startHome();

        ViewPager2 pager = home.findViewById(R.id.viewPager);
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        // Two pages and tab titles, matching the album names of the test configuration.
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals("Nature", tabs.getTabAt(0).getText());
        assertEquals("City Lights", tabs.getTabAt(1).getText());

        home.binding.home.performClick();
        // idleFor moves the main looper's clock on a second so the drawer's posted animation steps
        // run.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.binding.drawerLayout.computeScroll(); // Robolectric draws no frames: move the slide on
        assertTrue(home.binding.drawerLayout.isDrawerVisible(GravityCompat.START));

        home.binding.btnInfo.performClick();
        // ShadowDialog records the most recently shown dialog, which gives the test the
        // MaterialDialog that the click built.
        MaterialDialog disclaimer = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(disclaimer.isShowing());
        assertEquals(home.getString(R.string.disclaimer),
                ((TextView) DialogCustomViewExtKt.getCustomView(disclaimer)).getText().toString());
        disclaimer.dismiss();

        home.findViewById(R.id.btnFavorite).performClick();
        assertEquals(FavoriteActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.binding.btnShare.performClick();
        // The started intent carries the real ACTION_SEND intent as its EXTRA_INTENT extra, as a
        // chooser intent does.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is the share_message string, a space, and the app's store page built from
        // its package name.
        assertEquals(home.getString(R.string.share_message) + " http://play.google.com/store/apps/details?id="
                + home.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));

        home.binding.btnMoreApps.performClick();
        assertEquals("market://search?q=pub:Soltevik", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void backOffersToRateUntilRatedThenOnlyAsksToExit() {
        HomeActivity home = Screens.startHome();
        home.getOnBackPressedDispatcher().onBackPressed();
        MaterialDialog rate = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.rate_message), message(rate));
        // Rating through the positive button closes the dialog and finishes home. The choice is
        // remembered, so the next home start asks to exit instead.
        DialogActionExtKt.getActionButton(rate, WhichButton.POSITIVE).performClick();
        assertFalse(rate.isShowing());
        assertTrue(home.isFinishing());

        HomeActivity again = Screens.startHome();
        again.getOnBackPressedDispatcher().onBackPressed();
        MaterialDialog exit = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(again.getString(R.string.exit_message), message(exit));
        // The negative button leaves home running, and the positive button on the same dialog then
        // finishes it.
        DialogActionExtKt.getActionButton(exit, WhichButton.NEGATIVE).performClick();
        assertFalse(again.isFinishing());
        DialogActionExtKt.getActionButton(exit, WhichButton.POSITIVE).performClick();
        assertTrue(again.isFinishing());
    }

    /**
     * md_text_message is the MaterialDialog library's message TextView.
     */
    private static String message(MaterialDialog dialog) {
        return ((TextView) dialog.findViewById(com.afollestad.materialdialogs.R.id.md_text_message)).getText().toString();
    }
}
