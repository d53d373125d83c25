/*
 * Covers app start: the container's scopes, the loaded-configuration event that turns on app-open
 * ads, refusal of a second start, the splash screen that reads a configuration from the loopback
 * address and opens home, fallback through a list of configuration URLs, and the update flow that
 * runs before home. Much of the state lives in static holders such as AppState, AdConfig and the
 * fake update manager's flag, so it outlives a single test. Background work is awaited with
 * waitFor from AppTestCase.
 */
package com.soltevik.glitter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.soltevik.glitter.domain.repository.PhotoRepository;
import com.soltevik.glitter.presentation.main.HomeActivity;
import com.soltevik.glitter.presentation.main.SplashActivity;
import com.google.android.play.core.appupdate.AppUpdateManagerImpl;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.koin.core.error.KoinAppAlreadyStartedException;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import ads.AdConfig;
import ads.update.AdsViewModel;
import ads.update.PhotoViewModel;
import appdata.AppState;
import eventbus.EventBus;
import events.DataLoadedEvent;
import globals.AppHolder;
import kotlin.jvm.internal.Reflection;
import state.PhotoStateEmpty;
import state.PhotoStateLoaded;
import testsupport.AppTestCase;

public class AppStartTest extends AppTestCase {
    /**
     * CONFIG is expected to load and BROKEN to fail, going by the fallback assertions below.
     */
    private static final String CONFIG = "http://127.0.0.1:8765/config/ads.json";
    private static final String BROKEN = "http://127.0.0.1:8765/config/broken.json";

    /**
     * updateAvailable is static; resetting it after each test keeps later splash screens out of
     * the update flow.
     */
    @After
    public void noUpdate() {
        AppUpdateManagerImpl.updateAvailable = false;
    }

    /**
     * Looks a type up in the Koin container held by AppHolder, turning the Java class into the
     * Kotlin class that resolve takes.
     */
    private static Object resolve(Class<?> type) {
        return AppHolder.application.container.resolve(Reflection.getOrCreateKotlinClass(type));
    }

    @Test
    public void appStartsTheContainerAndListensForTheLoadedConfiguration() {
        App app = (App) RuntimeEnvironment.getApplication();
        // singles are made once, view models anew for each owner
        assertSame(resolve(PhotoRepository.class), resolve(PhotoRepository.class));
        assertNotSame(resolve(PhotoViewModel.class), resolve(PhotoViewModel.class));

        assertFalse(app.appOpenManager.showEnabled);
        // The post reaches the app because it registered itself on the default bus at start, as
        // the EventBusException on the second onCreate confirms.
        EventBus.getDefault().post(new DataLoadedEvent(true));
        assertTrue("the app-open ads are enabled once the configuration is loaded", app.appOpenManager.showEnabled);

        // a second start in the same process is refused: by the bus, then by the container
        assertThrows(org.greenrobot.eventbus.EventBusException.class, app::onCreate);
        EventBus.getDefault().unregister(app);
        assertThrows(KoinAppAlreadyStartedException.class, app::onCreate);
    }

    @Test
    public void splashLoadsTheConfigurationThenOpensHome() {
        // setup drives the activity to resumed. The configuration load runs in the background, so
        // waitFor polls until the splash finishes itself.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // These values come from the configuration file fetched from the loopback address into the
        // static AppState and AdConfig holders.
        assertEquals("glitterdemo", AppState.username);
        assertEquals(Arrays.asList("Nature", "City Lights"), AppState.albumNames);
        assertEquals(Arrays.asList("ADMOB", "APPLOVIN", "UNITY", "STARTAPP"), AdConfig.networkOrder);
        assertEquals("200000000", AdConfig.startAppId);
        assertEquals("1234567", AdConfig.unitySdkKey);
        assertEquals(3, AdConfig.interstitialInterval);
        assertEquals(3, AppState.initPhotoCount);
    }

    @Test
    public void configurationFallsBackToTheNextUrlAndReportsEmptyWhenAllFail() {
        AdsViewModel viewModel = (AdsViewModel) resolve(AdsViewModel.class);
        // The view model's liveData holds another MutableLiveData, which is where the load result
        // is posted.
        MutableLiveData<Object> result = (MutableLiveData<Object>) viewModel.liveData.getValue();
        // BROKEN first forces the fallback to the second URL. albumIndex ends at 1 both here,
        // where the second URL succeeds, and below, where both fail.
        AppState.adsJsonUrls = List.of(BROKEN, CONFIG);
        viewModel.loadAdsJson();
        waitFor(() -> result.getValue() instanceof PhotoStateLoaded);
        assertEquals(1, viewModel.albumIndex);

        // A fresh resolve gives a new view model, since view models are not singles, so this run
        // starts with its own state and result holder.
        AdsViewModel failing = (AdsViewModel) resolve(AdsViewModel.class);
        MutableLiveData<Object> failed = (MutableLiveData<Object>) failing.liveData.getValue();
        AppState.adsJsonUrls = List.of(BROKEN, BROKEN);
        failing.loadAdsJson();
        waitFor(() -> failed.getValue() instanceof PhotoStateEmpty);
        assertEquals(1, failing.albumIndex);
    }

    @Test
    public void anAvailableUpdateStartsTheUpdateFlowBeforeHome() {
        // Set before the splash is built so that its update check sees an available update.
        AppUpdateManagerImpl.updateAvailable = true;
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        // The update flow starts an activity for result instead of finishing the splash, so the
        // test waits for that start.
        waitFor(() -> shadowOf(splash).peekNextStartedActivityForResult() != null);
        assertFalse(splash.isFinishing());
        ShadowActivity.IntentForResult update = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_VIEW, update.intent.getAction());
        assertEquals(splash.updateRequestCode, update.requestCode);

        // whatever the update flow answers, the app goes on
        shadowOf(splash).receiveResult(update.intent, android.app.Activity.RESULT_CANCELED, null);
        assertTrue(splash.isFinishing());
    }
}
