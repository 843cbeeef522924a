package cn.lanrozo.jsdk.jy.mob;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import jsdk.internal.core.ad.listener.AdListener;
import jsdk.internal.core.ad.listener.PopListener;
import jsdk.internal.core.common.AdWebViewClient;

public class JyAdView extends WebView {
    public PopListener mPopListener;
    public final Activity mContext;
    public boolean mHasInit = false;
    public boolean mHasOpen = true;

    public final String mAdSlotId;
    public final int mAdStyle;
    public final AdListener mListener;
    public final int mAdWidth;
    public final int mAdHeight;
    public final boolean mAutoBg;
    public final AdWebViewClient mWebViewClient;

    @SuppressLint("SetJavaScriptEnabled")
    public JyAdView(Context context, Activity activity, String adSlotId,
                    int adStyle, int adWidth, int adHeight, AdListener listener, boolean autoBg) {
        super(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? context.createConfigurationContext(new Configuration()) : context);
        mAdSlotId = adSlotId;
        mAdStyle = adStyle;
        mListener = listener;
        mAutoBg = autoBg;
        mContext = activity;

        setLayerType(View.LAYER_TYPE_HARDWARE, null);


        FrameLayout.LayoutParams layoutParames = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        layoutParames.width = adWidth;
        layoutParames.height = adHeight;

        mAdWidth = adWidth;
        mAdHeight = adHeight;

        WebSettings webSettings = getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        webSettings.setAppCachePath(context.getApplicationContext().getCacheDir().getAbsolutePath());
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        setInitialScale(100);
        setScrollContainer(true);
        setVerticalScrollBarEnabled(true);
        setHorizontalScrollBarEnabled(true);
        setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        mWebViewClient = new AdWebViewClient(activity) {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (request.isForMainFrame()) {
                        showErrorPage(JyAdView.this, view);
                    }
                }
            }
        };
        mWebViewClient.adView = this;

        setWebViewClient(mWebViewClient);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                // Older WebViews only reveal a failed load through the page title.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    if (s.contains("404") || s.contains("500") || s.contains("Error")
                            || s.contains("找不到网页") || s.contains("网页无法打开")) {
                        showErrorPage(JyAdView.this, webView);
                    }
                }
            }
        });
    }

    public static void showErrorPage(JyAdView adView, WebView view) {
        adView.setErrorPage(view);
    }

    private void setErrorPage(WebView view) {
        // Clear the WebView.
        view.loadUrl("about:blank");
        // Set the Javascript.
        view.getSettings().setJavaScriptEnabled(true);
        // Attach the error page bridge to the WebView.
        view.addJavascriptInterface(new ErrorPageBridge(), "errorJs");
        // Load the local error page.
        view.loadUrl("file:///android_asset/js_error.html");
    }

    public class ErrorPageBridge {
        @JavascriptInterface
        public void close() {
            AdWebViewClient client = mWebViewClient;
            if (client != null) {
                AdWebViewClient.Callback callback = client.callback;
                if (callback != null) {
                    callback.destroy();
                }
            }
        }
    }

    public AdWebViewClient getClient() {
        return mWebViewClient;
    }

    public void setOpen(boolean open) {
        this.mHasOpen = open;
    }

    public void setPop(PopListener adListener) {
        this.mPopListener = adListener;
    }

    public static interface AdCallback {
    }
}
