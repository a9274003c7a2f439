/*
 * Shows a web page whose URL and title come from the launching intent's "url" and "title" extras,
 * inside the base toolbar layout. `initView` reads both extras, sets the toolbar title, then
 * configures and loads the WebView. The WebView gets JavaScript, DOM storage, database storage and
 * geolocation backed by an app-private directory, and mixed content is refused. A chrome client
 * drives the progress bar and falls back to the page's own title when no title was passed. It also
 * asks the user before granting a page access to location.
 */
package com.norravex.wld.ui.activity.webview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.norravex.wld.R;
import com.norravex.wld.base.BaseToolbarActivity;

/**
 * H5界面
 */
public class WebViewActivity extends BaseToolbarActivity {
    @BindView(R.id.webview)
    WebView webView;
    /**
     * Read once in `initView` and passed unchanged to `loadUrl`.
     */
    private String url;
    /**
     * Besides the toolbar text, this decides in `onReceivedTitle` whether the page title may
     * replace it: a missing or empty extra lets the page title through.
     */
    private String title;
    @BindView(R.id.web_progressbar)
    ProgressBar progressBar;

    @Override
    public void initView() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        setTitle(title);
        initWebView();
    }

    @Override
    public void initModel() {

    }

    private void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain `WebViewClient` keeps link navigation inside this WebView rather than handing it
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // With `MIXED_CONTENT_NEVER_ALLOW`, an HTTPS page cannot load HTTP subresources.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // `getDir` returns, creating it if needed, the app-private "database" directory, which
        // serves as the geolocation store.
        String dbPath = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
//启用地理定位
        webView.getSettings().setGeolocationEnabled(true);
//设置定位的数据库路径
        webView.getSettings().setGeolocationDatabasePath(dbPath);
        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only exactly 100 hides the bar. For example, 40 shows the bar at 40, so a later
                // reload makes it visible again.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String loadedTitle) {
                super.onReceivedTitle(view, loadedTitle);
                // Use the page title only when no title was passed in
                if (TextUtils.isEmpty(title)) {
                    if (!TextUtils.isEmpty(loadedTitle)) {
                        mTvTitle.setText(loadedTitle);
                    }
                }
            }
            //设置定位的权限
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                super.onGeolocationPermissionsShowPrompt(origin, callback);
                // The user's answer goes back through the callback for this origin only.
                new AlertDialog.Builder(WebViewActivity.this)
                        .setMessage("是否允许 " + origin + " 获取您的位置信息？")
                        .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The third argument false means the grant is not retained, so the
                                // page may prompt again later.
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                // Dismissing the dialog without choosing counts as a refusal, so
                                // the callback gets an answer on every path.
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    protected int getContentResId() {
        return R.layout.activity_web_view;
    }


}
