/*
 * Shows the privacy policy in a WebView: the toolbar gets the policy title and a back listener,
 * and the page loads from the URL string resource through UrlOpenWebViewClient.
 */
package com.ralnoren.pandavas.djmusicmixer;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.base.BaseActivity;
import app.listeners.MenuActionClickListener;
import app.listeners.UrlOpenWebViewClient;
import app.ui.binding.WebViewBinding;

/**
 * Shows the privacy policy page.
 */
public class PrivacyPolicyActivity extends BaseActivity {
    public Context context;
    public WebViewBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.web_view, null, false);
        binding = WebViewBinding.bind(root);
        setContentView(root);
        context = this;
        binding.toolbar.titleText.setText(R.string.privacy_policy);
        binding.toolbar.backButton.setOnClickListener(new MenuActionClickListener(this, 1));
        // The client is set before loadUrl, so it already handles the first page load.
        binding.webView.setWebViewClient(new UrlOpenWebViewClient());
        binding.webView.loadUrl(getString(R.string.privacy_policy_url));
    }
}
