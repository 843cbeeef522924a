package cn.lanrozo.jsdk.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.lanrozo.jsdk.db.HtmlDao;

import jsdk.internal.core.common.DensityUtil;
import jsdk.internal.core.device.CryptoUtil;
import jsdk.internal.core.device.DeviceInfo;
import jsdk.internal.core.model.HtmlEntry;
import jsdk.internal.core.update.UpdateCallback;
import jsdk.internal.core.update.UpdateCallbackWrapper;
import jsdk.internal.core.update.UpdateTask;
import jsdk.internal.core.window.CloseWindowTask;
import jsdk.internal.core.window.JsChromeClient;
import jsdk.internal.core.window.OpenWindowTask;
import jsdk.internal.core.window.WebViewManager;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsWebView extends WebView {
    public static String homeUrl = "main3.html";
    public String startCallback;
    public String endCallback;
    public String webViewId;
    public Activity activity;

    public JsWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JsWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? context.createConfigurationContext(new Configuration()) : context, attrs, defStyleAttr);
        WebSettings webSettings = getSettings();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        String appCachePath = getContext().getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSaveFormData(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setTextZoom(100);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSavePassword(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);

        addJavascriptInterface(new JsBridge(), "jsdk");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        setWebViewClient(pageClient);
        setWebChromeClient(new JsChromeClient(this));

        try {
            DeviceInfo.init(context);
        } catch (Exception e) {}

        if (!isRemoteUrl()) {
            setVisibility(View.GONE);
        }
    }

    // Only URLs on the debug host may replace the home page.
    public static void setDebugId(String url) {
        if (url.indexOf("http://sdk-debug.example") == 0) {
            homeUrl = url;
        }
    }

    public void checkUpdate(final Activity activity, final boolean isLoad, final boolean isDownload, final String namesJs) {
        final String controller = "sapi.getUpdateList";
        String packagename = "";
        String androidid = "";
        String ip = "";
        String oaid = "";
        final JSONObject info = DeviceInfo.getInfo(activity);
        try {
            packagename = info.getString("packagename");
            androidid = info.getString("androidid");
            ip = info.getString("ip");
            oaid = info.getString("oaid");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String updateListUrl = "https://api.example/" + controller
                + "?appid=" + packagename + "&androidid=" + androidid
                + "&ip=" + ip + "&oaid=" + oaid
                + (isDownload ? ("&data=Y" + (TextUtils.isEmpty(namesJs) ? "" : "&name=") + namesJs) : "");

        UpdateCallbackWrapper updateCallback = new UpdateCallbackWrapper(new UpdateCallback() {
            @Override
            public void onSuccess(String string) {
                if (TextUtils.isEmpty(string)) {
                    return;
                }
                List<HtmlEntry> htmlEntrys = new ArrayList<>();
                try {
                    JSONArray updateArray = new JSONArray(string);
                    StringBuilder names = new StringBuilder();
                    if (updateArray.length() == 0) {
                        return;
                    }

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                    HtmlDao htmlDao = new HtmlDao(activity);
                    for (int i = 0; i < updateArray.length(); i++) {
                        JSONObject updateData = updateArray.getJSONObject(i);
                        HtmlEntry htmlEntry = new HtmlEntry();
                        htmlEntry.crdate = updateData.getString("crdate");
                        if (isDownload) {
                            htmlEntry.data = updateData.getString("data");
                        }
                        htmlEntry.name = updateData.getString("name");
                        htmlEntry.ver = updateData.getString("ver");
                        htmlEntrys.add(htmlEntry);
                        if (isDownload) {
                            if (TextUtils.isEmpty(htmlEntry.data)) {
                                continue;
                            }

                            if (htmlDao.find(htmlEntry.name) == null) {
                                SQLiteDatabase db = htmlDao.helper.getWritableDatabase();
                                db.execSQL("insert into html_table "
                                                + "(crdate,data,name,ver) values "
                                                + "(?,?,?,?)",
                                        new Object[]{htmlEntry.crdate, htmlEntry.data, htmlEntry.name, htmlEntry.ver});
                                // 跟新的html真实版本
                                db.close();

                            } else {
                                if (TextUtils.isEmpty(htmlEntry.crdate)) {
                                    return;
                                }
                                String crdate = htmlDao.find(htmlEntry.name).crdate;
                                if (crdate == null
                                        || sdf.parse(crdate).before(sdf.parse(htmlEntry.crdate)) ) {
                                    SQLiteDatabase db = htmlDao.helper.getWritableDatabase();
                                    db.execSQL("update html_table "
                                                    + "set ver=?,data=?,crdate=?"
                                                    + "where name=?",
                                            new Object[]{htmlEntry.ver, htmlEntry.data, htmlEntry.crdate, htmlEntry.name});
                                    // 跟新的html真实版本
                                    db.close();
                                }
                            }
                        } else {
                            String crdate = null;
                            if (htmlDao.find(htmlEntry.name) != null) {
                                crdate = htmlDao.find(htmlEntry.name).crdate;
                            }
                            if (crdate == null
                                    || sdf.parse(crdate).before(sdf.parse(htmlEntry.crdate)) ) {
                                names.append(TextUtils.isEmpty(names) ? "" : ",").append(htmlEntry.name);
                            }
                        }
                    }

                    if (!isDownload) {
                        boolean getAll = false;
                        if (!TextUtils.isEmpty(names.toString())) {
                            getAll = names.toString().split(",").length == htmlEntrys.size();
                            checkUpdate((Activity) JsWebView.this.getContext(), isLoad, true, getAll ? "" : names.toString());

                        } else if (isLoad) {
                            JsWebView.loadHtml(JsWebView.this, htmlDao.find(homeUrl), homeUrl, activity);
                        }

                    } else if (isLoad) {
                        JsWebView.loadHtml(JsWebView.this, htmlDao.find(homeUrl), homeUrl, activity);
                    }
                    htmlDao.helper.close();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
            }
        });
        UpdateTask updateTask = new UpdateTask(updateCallback);
        updateTask.execute(updateListUrl);
    }

    public static void loadHtml(JsWebView webView, HtmlEntry target, String targetId, Activity activity) {
        webView.setId(targetId);
        if (webView.isRemoteUrl()) {
            String remoteData = DensityUtil.fetchHtml(targetId, activity);
            webView.loadHtmlData("", "", remoteData);
        } else {

        if (target != null && target.data != null) {
            String encKey = CryptoUtil.digest(target.ver + "jsdk2019");
            String ivParameter = encKey.substring(0, 16);
            IvParameterSpec iv = null;
            if (ivParameter != null) {
                iv = new IvParameterSpec(ivParameter.getBytes());
            }
            //设置 对称密钥
            SecretKeySpec key = new SecretKeySpec(encKey.getBytes(), "AES");
            Cipher cipher = null;
            try {
                cipher = Cipher.getInstance("AES/CBC/NoPadding");
                if (iv == null) {
                    cipher.init(Cipher.DECRYPT_MODE, key);
                } else {
                    cipher.init(Cipher.DECRYPT_MODE, key, iv);
                }
            } catch (InvalidKeyException | InvalidAlgorithmParameterException | NoSuchAlgorithmException | NoSuchPaddingException e) {
                DensityUtil.logError(e);
            }
            String decContent = null;
            try {
                decContent = new String(cipher.doFinal(CryptoUtil.decode(target.data)));
            } catch (IllegalBlockSizeException | BadPaddingException e) {
                DensityUtil.logError(e);
            }
                webView.loadHtmlData("", "", decContent.trim());
        }

        }

    }

    public void loadHtmlData(String userAgent, String baseUrl, String data) {
        if (!TextUtils.isEmpty(userAgent)) {
            this.getSettings().setUserAgentString(userAgent);
        }

        if (TextUtils.isEmpty(baseUrl)) {
            if (TextUtils.isEmpty(webViewId)) {
                baseUrl = "http://www.sdk.com/";
            } else if (webViewId.indexOf("http://") == 0) {
                baseUrl = webViewId;
            } else {
                baseUrl = "http://www." + webViewId + ".com";
            }
        }
        this.loadDataWithBaseURL(baseUrl, data, "text/html", "utf-8", null);
    }

    public WebViewClient pageClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView webView, String s) {
            if (!TextUtils.isEmpty(JsWebView.this.endCallback)) {
                loadUrl("javascript:"+JsWebView.this.endCallback);
            }
            super.onPageFinished(webView, s);
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            if (!TextUtils.isEmpty(JsWebView.this.startCallback)) {
                loadUrl("javascript:"+JsWebView.this.startCallback);
            }
            super.onPageStarted(webView, s, bitmap);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }
    };

    public boolean isRemoteUrl() {
        return homeUrl.indexOf("http") == 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public void setId(String id) {
        webViewId = id;
    }

    public class JsBridge {

        /**
         * 打开webview
         * */
        @JavascriptInterface
        public boolean openwv(String args) {
            if (TextUtils.isEmpty(args)) {
                return false;
            }
            try {
                JSONObject argsOp = new JSONObject(args);
                String webviewid = argsOp.getString("webviewid");
                WebViewManager manager = WebViewManager.getInstance();
                if (manager.windows != null && manager.windows.get(webviewid) != null) {
                    return false;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
            final WebViewManager manager = WebViewManager.getInstance();
            ((Activity) getContext()).runOnUiThread(new OpenWindowTask(manager, null, args, false, (Activity) getContext()));
            return true;
        }

        /**
         * 关闭webview
         * */
        @JavascriptInterface
        public boolean closewv(String args) {
            String webviewid;
            if (TextUtils.isEmpty(args)) {
                webviewid = webViewId;
            } else {
                try {
                    JSONObject argsOp = new JSONObject(args);
                    webviewid = argsOp.getString("webviewid");

                    if (TextUtils.isEmpty(webviewid)) {
                        webviewid = webViewId;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return false;
                }
            }

            if (!TextUtils.isEmpty(webviewid)) {
                WebViewManager manager = WebViewManager.getInstance();
                ((Activity) getContext()).runOnUiThread(new CloseWindowTask(manager, webviewid, (Activity) getContext()));
                return true;
            }
            return false;
        }

        /**
         * 更新列表
         * */
        @JavascriptInterface
        public boolean getUpdateList() {
            checkUpdate((Activity) getContext(), false, false, "");
            return true;
        }

        /**
         * 窗口列表
         * */
        @JavascriptInterface
        public String wvlist() {
            WebViewManager manager = WebViewManager.getInstance();
            HashMap<String, WebView> windows = manager.windows;
            JSONArray list = new JSONArray();
            for (String id : windows.keySet()) {
                list.put(id);
            }
            return list.toString();
        }

        /**
         * 系统信息
         * */
        @JavascriptInterface
        public String getsysinfo() {
            final JSONObject info = DeviceInfo.getInfo((Activity) getContext());
            return info.toString();
        }

        /**
         * 打开 deeplink
         * */
        @JavascriptInterface
        public boolean opendp(String args) {
            if (TextUtils.isEmpty(args)) {
                return false;
            }
            String deeplinkurl;
            try {
                JSONObject argsOp = new JSONObject(args);
                deeplinkurl = argsOp.getString("deeplinkurl");
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }

            PackageManager packageManager = getContext().getPackageManager();
            Uri mUri = Uri.parse(deeplinkurl);
            Intent intent = new Intent(Intent.ACTION_VIEW, mUri);
            if (packageManager.queryIntentActivities(intent, 0).isEmpty()) {
                return false;
            }

            intent.setData(mUri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
            return true;
        }

        /**
         * 获取 html 内容
         * */
        @JavascriptInterface
        public String getUpdateHtml(String data) {
            String name = "";
            try {
                JSONObject dataJson = new JSONObject(data);
                name = dataJson.getString("name");

            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (name.indexOf("http") == 0) {
                String decContent = DensityUtil.fetchHtml(name, activity);
                return decContent;
            } else {
                HtmlDao htmlDao = new HtmlDao(getContext());
                HtmlEntry target = htmlDao.find(name);
                htmlDao.helper.close();

                String encKey = CryptoUtil.digest(target.ver + "jsdk2019");
                String ivParameter = encKey.substring(0, 16);
                IvParameterSpec iv = null;
                if (ivParameter != null) {
                    iv = new IvParameterSpec(ivParameter.getBytes());
                }
                //设置 对称密钥
                SecretKeySpec key = new SecretKeySpec(encKey.getBytes(), "AES");
                Cipher cipher = null;
                try {
                    cipher = Cipher.getInstance("AES/CBC/NoPadding");
                    if (iv == null) {
                        cipher.init(Cipher.DECRYPT_MODE, key);
                    } else {
                        cipher.init(Cipher.DECRYPT_MODE, key, iv);
                    }
                } catch (InvalidKeyException | InvalidAlgorithmParameterException | NoSuchAlgorithmException | NoSuchPaddingException e) {
                    DensityUtil.logError(e);
                }
                String decContent = null;
                try {
                    decContent = new String(cipher.doFinal(CryptoUtil.decode(target.data)));
                } catch (IllegalBlockSizeException | BadPaddingException e) {
                    DensityUtil.logError(e);
                }
                    return decContent.trim();
            }
        }
    }
}
