package com.norravex.wld.ui.activity.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.norravex.wld.R;
import com.norravex.wld.base.BaseToolbarActivity;

/**
 * Shows a local page (file:///android_asset/...) given by the "url" extra under the "title" extra.
 */
public class WebHtmlActivity extends BaseToolbarActivity {
    @BindView(R.id.webhelp_view)
    WebView webView;

    @Override
    protected int getContentResId() {
        return R.layout.activity_web_html;
    }

    @Override
    public void initView() {
        setTitle(getIntent().getStringExtra("title"));
        // Links open inside this view instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void initModel() {

    }
}
