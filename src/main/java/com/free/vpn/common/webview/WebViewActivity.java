/*
 * Shows a web view made in code as the whole content, calls setupTitle, then loads the URL from
 * the starting intent.
 */
package com.free.vpn.common.webview;

import android.os.Bundle;
import android.webkit.WebView;

import com.free.vpn.common.ui.ToolbarCommonActivity;

/**
 * Loads the URL sent under "key_url_bundle" in a web view; a subclass sets the title.
 */
public class WebViewActivity extends ToolbarCommonActivity {

    public void setupTitle() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        setupTitle();
        // getStringExtra gives null when the intent lacks the key.
        webView.loadUrl(getIntent().getStringExtra("key_url_bundle"));
    }
}
