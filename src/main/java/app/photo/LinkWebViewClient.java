/*
 * Loads each requested URL into the same WebView and returns true, so the system does not handle
 * the navigation itself.
 */
package app.photo;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class LinkWebViewClient extends WebViewClient {
    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (url != null && webView != null) {
            webView.loadUrl(url);
        }
        return true;
    }
}
