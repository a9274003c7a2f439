/*
 * Binds the `webhelp_view` WebView into `WebHtmlActivity.webView` and clears that field on unbind.
 * The one-argument constructor searches the activity window's decor view. `unbind` works once
 * only.
 */
package com.norravex.wld.ui.activity.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.wld.R;

public class WebHtmlActivity_ViewBinding implements Unbinder {
  private WebHtmlActivity target;

  @UiThread
  public WebHtmlActivity_ViewBinding(WebHtmlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebHtmlActivity_ViewBinding(WebHtmlActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webhelp_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebHtmlActivity target = this.target;
    // The target is nulled on the first call, so a second `unbind` reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
