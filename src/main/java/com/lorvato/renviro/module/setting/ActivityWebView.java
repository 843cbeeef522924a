/*
 * Shows a web page full screen under a title bar. startActivity packs the URL and title into
 * intent extras; onCreate inflates the layout, finds each required child, builds the binding from
 * them, then configures and loads the WebView with page, chrome and long-press handlers attached.
 * The back key steps through the page's history before leaving the screen. If any required child
 * is missing, onCreate throws a NullPointerException naming that view's resource.
 */
package com.lorvato.renviro.module.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.lorvato.renviro.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.lorvato.renviro.base.BaseActivity;
import com.lorvato.renviro.databinding.ActivityWebViewBinding;
import com.lorvato.renviro.view.webview.interfaces.JSActionInterface;

import callbacks.BackClickListener;
import webclient.ChromeClient;
import webclient.LongPressListener;
import webclient.PageWebViewClient;
import clicklisteners.ClickListener;

public class ActivityWebView extends BaseActivity {

    /**
     * Null until onCreate has found every required view; onBackPressed reads the WebView through
     * it, so it relies on onCreate having completed.
     */
    public ActivityWebViewBinding binding;

    /**
     * The extra keys "url" and "title" must match the ones read back in onCreate; a missing extra
     * arrives there as null.
     */
    public static void startActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, ActivityWebView.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public String url;

    @Override
    public final void onBackPressed() {
        // Example: after following two links inside the page, the first two back presses return to
        // earlier pages and only the third closes the activity.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the root's layout parameters are not resolved here;
        // setContentView attaches the view later.
        View view = getLayoutInflater().inflate(2131427366, null, false);
        // Tracks the view being looked up so a missing one can be reported by name.
        int missingId = 2131232022;
        // Each nested check runs only if the previous view was found; the first null skips every
        // later step and falls through to the throw at the end of the method.
        LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131232022);
        if (headerLayout != null) {
            missingId = R.id.progress_bar;
            LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(view,
                    R.id.progress_bar);
            if (progressBar != null) {
                missingId = 2131232594;
                AppCompatTextView headerText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131232594);
                if (headerText != null) {
                    missingId = 2131232665;
                    WebView webView = (WebView) ViewBindings.findChildViewById(view, 2131232665);
                    if (webView != null) {
                        missingId = 2131232666;
                        AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                2131232666);
                        if (backButton != null) {
                            missingId = 2131232667;
                            AppCompatImageView moreButton = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                    2131232667);
                            if (moreButton != null) {
                                missingId = 2131232668;
                                TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131232668);
                                if (titleText != null) {
                                    // The root itself must be a LinearLayout, or this cast throws
                                    // ClassCastException.
                                    LinearLayout rootLayout = (LinearLayout) view;
                                    binding = new ActivityWebViewBinding(rootLayout, headerLayout, progressBar,
                                            headerText, webView, backButton, moreButton, titleText);
                                    setContentView(rootLayout);
                                    url = getIntent().getStringExtra("url");
                                    String text = getIntent().getStringExtra("title");
                                    binding.hintText.setText(text);
                                    binding.backImage.setOnClickListener(new BackClickListener(this, 2));
                                    binding.closeImage.setOnClickListener(new ClickListener(5, this));
                                    // Zoom is disabled in all three forms, wide viewport plus
                                    // overview mode fits the page to the screen width, and
                                    // LOAD_NO_CACHE makes loads skip the cache.
                                    WebSettings settings = binding.webView.getSettings();
                                    settings.setSupportZoom(false);
                                    settings.setBuiltInZoomControls(false);
                                    settings.setDisplayZoomControls(false);
                                    settings.setUseWideViewPort(true);
                                    settings.setLoadWithOverviewMode(true);
                                    settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                                    settings.setJavaScriptEnabled(true);
                                    // Keeps the default user agent string and appends a suffix
                                    // identifying this app after a space.
                                    settings.setUserAgentString(settings.getUserAgentString() + " RenviRo/2.2.12");
                                    // Page scripts reach JSActionInterface through the global name
                                    // JSAction; it is registered before loadUrl because an
                                    // interface added later only appears after the next page load.
                                    binding.webView.addJavascriptInterface(new JSActionInterface(this), "JSAction");
                                    binding.webView.loadUrl(url);
                                    // loadUrl only starts an asynchronous load, so these clients,
                                    // set in the same main-thread call, are in place before that
                                    // load reports its progress.
                                    binding.webView.setWebViewClient(new PageWebViewClient(this, binding));
                                    binding.webView.setWebChromeClient(new ChromeClient(binding));
                                    binding.webView.setOnLongClickListener(new LongPressListener());
                                    // Must follow setOnLongClickListener, because setting a
                                    // long-click listener makes the view long-clickable again.
                                    binding.webView.setLongClickable(false);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId names the first view not found; getResourceName turns that ID into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static final int DEFAULT_VALUE = 0;

}
