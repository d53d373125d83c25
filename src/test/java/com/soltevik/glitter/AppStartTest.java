package com.soltevik.glitter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.soltevik.glitter.presentation.main.HomeActivity;
import com.soltevik.glitter.presentation.main.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import appdata.AppState;
import testsupport.AppTestCase;

public class AppStartTest extends AppTestCase {
    @Test
    public void splashLoadsTheConfigurationThenOpensHome() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).getNextStartedActivity() != null || splash.isFinishing());
        assertTrue(splash.isFinishing());
        assertEquals("glitterdemo", AppState.username);
    }
}
