/*
 * Loads one page in a WebView with JavaScript enabled, titled from the extras, and the back arrow
 * only finishes the screen.
 */
package com.android.hanvonhealthproject.activity.web;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.main.BaseActivity;

/**
 * Shows the page of the extra "url" under the title of the extra "title".
 */
public class WebView2Activity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view2;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_return).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link taps inside this view instead of handing them to a
        // browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
