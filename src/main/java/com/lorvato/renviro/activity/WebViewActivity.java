/*
 * Shows one web page, whose URL and title arrive as intent extras. The static startActivity helper
 * builds that intent. onCreate binds the views, turns off zoom, fits the page to the screen width
 * and closes the screen if the URL is missing. A progress bar stays visible until loading reaches
 * 100.
 */
package com.lorvato.renviro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvato.renviro.R;
import com.lorvato.renviro.common.base.BaseActivity;
import com.lorvato.renviro.common.widget.LollipopFixedWebView;
import com.lorvato.renviro.common.widget.TopBar;

import toast.ToastUtil;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.function_web)
    public LollipopFixedWebView function_web;
    @BindView(R.id.top_bar)
    public TopBar top_bar;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;

    /**
     * The "url" and "title" keys must match the ones that onCreate reads.
     */
    public static void startActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492906);
        // The bound fields stay null until this call, so it must come before any view access.
        ButterKnife.bind(this);
        function_web.getSettings().setSupportZoom(false); // 不支持通过手势缩放
        function_web.getSettings().setBuiltInZoomControls(false); // 设置页面是否可缩放
        function_web.getSettings().setDisplayZoomControls(false); // 设置缩放是是否带有内置的缩放控件
        function_web.getSettings().setUseWideViewPort(true); // 支持检测html的viewport元标签,并且按照该标签指定的方式渲染页面。
        // Together with the wide viewport, the page is zoomed out to fit the screen width.
        function_web.getSettings().setLoadWithOverviewMode(true);
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        // Without a URL, the screen shows a toast and closes. A null title is passed through as
        // is.
        if (url == null) {
            ToastUtil.show("URL为空");
            finish();
            return;
        }
        top_bar.setTitle(title);
        function_web.loadUrl(url);
        function_web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is only ever hidden, never shown again, so later page loads in this view
                // show no progress.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }
}
