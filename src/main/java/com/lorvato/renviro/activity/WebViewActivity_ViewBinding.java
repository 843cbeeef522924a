/*
 * Wires WebViewActivity's three view fields to the views found under source, and clears them again
 * in unbind.
 */
package com.lorvato.renviro.activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvato.renviro.R;
import com.lorvato.renviro.common.widget.LollipopFixedWebView;
import com.lorvato.renviro.common.widget.TopBar;

public class WebViewActivity_ViewBinding implements Unbinder {
  public WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted description if the id is missing or the view has another
    // type.
    target.function_web = Utils.findRequiredViewAsType(source, R.id.function_web, "field 'function_web'", LollipopFixedWebView.class);
    target.top_bar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'top_bar'", TopBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind throws, because the next line clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.function_web = null;
    target.top_bar = null;
    target.progressBar = null;
  }
}
