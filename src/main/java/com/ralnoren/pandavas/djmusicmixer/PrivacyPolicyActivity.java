package com.ralnoren.pandavas.djmusicmixer;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.base.BaseActivity;
import app.ui.binding.WebViewBinding;

/**
 * Shows the privacy policy page.
 */
public class PrivacyPolicyActivity extends BaseActivity {
    public static final int NO_VALUE = 0;
    public Context context;
    public WebViewBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.web_view, null, false);
        binding = WebViewBinding.bind(root);
        setContentView(root);
        context = this;
    }
}
