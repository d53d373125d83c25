/*
 * Hosts the album pager and the side drawer of the main screen. onCreate fills a ViewPager2 with
 * albums and titles the tabs from AppState.albumNames. It wires the drawer buttons to
 * HomeMenuClickListener variants and a store link, replaces the back action with showExitDialog,
 * and starts UpdateDataService. showExitDialog reads a stored rate_dialog flag through the lazily
 * created settings holder. That flag chooses between a rate-or-exit dialog and a plain exit
 * confirmation.
 */
package com.soltevik.glitter.presentation.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.GravityCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.soltevik.glitter.R;
import com.soltevik.glitter.service.UpdateDataService;

import app.base.BaseAdActivity;
import app.photo.HomeBindingInflater;
import app.photo.HomeDialogHandler;
import app.photo.HomeMenuClickListener;
import app.photo.PhotoPagerAdapter;
import app.photo.ServiceLazyProvider;
import appdata.AppState;
import databinding.HomeBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import settings.SettingsHolder;

/**
 * The albums, one page each, with a drawer of app links; back asks before leaving.
 */
public final class HomeActivity extends BaseAdActivity<HomeBinding> {
    /**
     * The page shown first, selected without animation; 0 is the first album.
     */
    public static final int defaultTabIndex = 0;

    /**
     * Not created until its first getValue in showExitDialog, where the value is cast to
     * SettingsHolder.
     */
    public final Lazy ratePrefsHolder = LazyKt.lazy(new ServiceLazyProvider(this, 0));

    public HomeActivity() {
        super(HomeBindingInflater.INSTANCE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager2 viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new PhotoPagerAdapter(this, this));
        // Tab position i is titled with albumNames.get(i), so the pager adapter must never report
        // more pages than that list holds.
        new TabLayoutMediator((TabLayout) findViewById(R.id.tabLayout), viewPager,
                (tab, position) -> tab.setText(AppState.albumNames.get(position))).attach();
        viewPager.setCurrentItem(defaultTabIndex, false);

        binding.home.setOnClickListener(view -> binding.drawerLayout.openDrawer(GravityCompat.START));
        binding.btnInfo.setOnClickListener(new HomeMenuClickListener(this, 0));
        findViewById(R.id.btnFavorite).setOnClickListener(new HomeMenuClickListener(this, 1));
        binding.btnShare.setOnClickListener(new HomeMenuClickListener(this, 2));
        binding.btnMoreApps.setOnClickListener(new HomeMenuClickListener(this, 3));
        binding.btnRating.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + getPackageName()))));
        // The callback is enabled from the start and tied to this activity's lifecycle, so a back
        // press opens the dialog instead of finishing the activity directly.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                showExitDialog();
            }
        });
        // This runs on every creation, including after a configuration change, and each start
        // makes the service reset its counter and recheck all albums.
        startService(new Intent(this, UpdateDataService.class));
    }

    /** Until the user has rated, leaving offers to rate; afterwards it only asks to exit. */
    final void showExitDialog() {
        MaterialDialog dialog = new MaterialDialog(this, MaterialDialog.getDEFAULT_BEHAVIOR());
        // rate_dialog defaults to false when it was never stored, so a first-time user gets the
        // rating prompt.
        if (((SettingsHolder) ratePrefsHolder.getValue()).prefs.getBoolean("rate_dialog", false)) {
            dialog.message(R.string.exit_message, null, null);
            dialog.positiveButton(R.string.exit, null, new HomeDialogHandler(dialog, this, 0));
            dialog.negativeButton(R.string.cancel, null, null);
        } else {
            dialog.message(R.string.rate_message, null, null);
            dialog.positiveButton(R.string.rate, null, new HomeDialogHandler(this, dialog));
            dialog.negativeButton(R.string.exit, null, new HomeDialogHandler(dialog, this, 1));
        }
        dialog.show();
    }
}
