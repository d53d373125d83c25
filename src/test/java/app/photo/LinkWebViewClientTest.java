/*
 * Checks that LinkWebViewClient handles a followed link itself, returning true from
 * shouldOverrideUrlLoading, and loads that URL into the same WebView, which Robolectric's shadow
 * records as the last loaded URL.
 */
package app.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LinkWebViewClientTest {

    @Test
    public void linkLoadsInTheSameWebView() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        assertTrue(new LinkWebViewClient().shouldOverrideUrlLoading(webView, "https://example.com/pins"));
        assertEquals("https://example.com/pins", shadowOf(webView).getLastLoadedUrl());
    }
}
