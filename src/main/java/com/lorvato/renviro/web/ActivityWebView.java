/*
 * Shows a web page whose url and title come in through the launching intent. start builds that
 * intent, and onCreate inflates the binding, then runs initData and initView in that order. The
 * order matters because initData stores the url that initView loads. initView also configures
 * zoom, caching, JavaScript, the user agent, clients and long-press handling, and back presses
 * step through web history before closing the activity.
 */
package com.lorvato.renviro.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;

import com.quasalor.common.base.BaseActivity;
import com.lorvato.renviro.databinding.ActivityWebViewBinding;
import com.lorvato.renviro.module.main.newhome.HomeClickListener;
import com.lorvato.renviro.module.setting.SettingUpdateClickListener;
import com.lorvato.renviro.view.webview.interfaces.JSActionInterface;

import webclient.ChromeClient;
import webclient.LongPressListener;
import webclient.PageWebViewClient;

public class ActivityWebView extends BaseActivity {
    public ActivityWebViewBinding binding;
    public String url;
    public static final int DEFAULT_MODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
        initView();
    }


    /**
     * The "url" and "title" extra keys must match the ones initData reads.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, ActivityWebView.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    private void initData() {
        url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        // The title extra becomes the header text, and a missing extra yields null.
        binding.hintText.setText(title);

        binding.backImage.setOnClickListener(new SettingUpdateClickListener(this, 1));
        binding.closeImage.setOnClickListener(new HomeClickListener(this, 2));
    }

    private void initView() {
        WebSettings webSettings = binding.webView.getSettings();

        webSettings.setSupportZoom(false);

        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);

        // A wide viewport together with overview mode makes pages honour their viewport settings
        // and start zoomed out to fit the width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // LOAD_NO_CACHE makes every load come from the network instead of the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true); //启用js

        //打上自定义的user agent标签，默认不影响现有user agent。
        String userAgentString = webSettings.getUserAgentString();
        // Keeps the default user agent and appends a fixed app tag after a space.
        String newUserAgentString = userAgentString + " RenviRo/3.0.8";
        webSettings.setUserAgentString(newUserAgentString);

        //配置js的方法调用类
        binding.webView.addJavascriptInterface(new JSActionInterface(this), "JSAction");

        //用加载网址的方式跳转到指定网页
        binding.webView.loadUrl(url);

        //设置网页加载类
        binding.webView.setWebViewClient(new PageWebViewClient(this, binding));

        //设置WebChromeClient
        binding.webView.setWebChromeClient(new ChromeClient(binding));
        //覆写默认的长按事件
        binding.webView.setOnLongClickListener(new LongPressListener());
        // 设置不能有长按事件，从而取消长按事件
        binding.webView.setLongClickable(false);
    }

    @Override
    public final void onBackPressed() {
        // Back goes to the previous page while the WebView has history, and only finishes the
        // activity at the first page.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

}
