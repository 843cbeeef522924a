/*
 * Runs the launch screen: it first makes sure the privacy agreement has been accepted, then starts
 * an update check or a short timer depending on the "start_type" extra. It then shows an SDK
 * splash ad, a fallback image ad or nothing, before routing the user onward. Callbacks from the
 * two ad listeners, from the update checker and from delayed tasks posted on the main-looper
 * handler lead into navigateNext. navigateNext picks the welcome or main screen and finishes. The
 * shared flags adClicked and pendingFinish decide when navigateNext may run: a click defers it to
 * onResume, and pendingFinish blocks it until onRestart clears the flag.
 */
package com.lorvato.renviro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.lorvato.renviro.R;
import com.quasalor.http.bean.UpdateResponse;
import com.lorvato.renviro.utils.PrivacyPrefs;
import com.zhy.http.okhttp.request.GetRequest;
import com.zhy.http.okhttp.request.RequestCall;
import com.lorvato.renviro.common.base.BaseActivity;

import app.common.util.PrefUtils;
import app.module.core.activity.ContinueStartupTask;
import app.module.core.activity.DelayedNavigateTask;
import app.module.core.activity.SplashImageClickListener;
import app.module.core.activity.SplashInfoCallback;
import app.module.core.callback.UpdateCallback;
import app.module.core.dialog.AgreementDialog;
import app.module.core.privacy.AgreeAction;
import config.AppInitializer;
import app.module.core.privacy.DisagreeAction;
import app.module.core.update.UpdateDialogFragment;
import app.module.core.util.UpdateChecker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.lang.ref.WeakReference;

public class SplashActivity extends BaseActivity implements UpdateCallback, TTSplashAd.AdInteractionListener, TTAdNative.SplashAdListener {
    /**
     * Runs on the main looper and holds this activity only weakly, so the delayed startup and
     * navigation tasks posted here run on the UI thread.
     */
    public final Handler handler = new MHandler(this);
    /**
     * Set by the click callback of either ad listener; onResume then calls navigateNext, so coming
     * back after an ad click continues startup.
     */
    public boolean adClicked = false;
    public TTAdNative ttAdNative;
    public SplashAD qqSplashAd;
    public static final int defaultCode = 0;
    public FrameLayout splashContainer;
    public ImageView splashImage;
    public String adImageUrl;
    public String adLinkUrl;
    /**
     * While true, navigateNext returns at once; onRestart resets it and navigates.
     */
    public boolean pendingFinish = false;
    /**
     * Read from the "start_type" extra: 0 starts the update check, 1 goes straight to the 2-second
     * timer, and any other value does neither.
     */
    public int startType = 0;
    /**
     * Listener for the second splash ad SDK; only the click, dismiss and no-ad events affect
     * navigation.
     */
    public SplashADListener qqAdListener = new SplashADListener() {
        @Override
        public void onADClicked() {
            adClicked = true;
        }

        @Override
        public void onADDismissed() {
            // A dismiss that follows a click is ignored here because onResume navigates when the
            // user returns.
            if (!adClicked)
                navigateNext();
        }

        @Override
        public void onNoAD(AdError adError) {
            // With no ad to show, startup goes straight on.
            navigateNext();
        }

        @Override
        public void onADPresent() {

        }

        @Override
        public void onADExposure() {

        }

        @Override
        public void onADLoaded(long l) {

        }

        @Override
        public void onADTick(long l) {

        }


    };

    @Override

    public void onUpdateFound(final UpdateResponse model) {
        // No dialog is shown from here; startup continues through ContinueStartupTask after 1
        // second.
        handler.postDelayed(new ContinueStartupTask(this), 1000);
    }

    @Override
    public void showUpdateDialog(UpdateResponse model) {
        // The dialog cannot be cancelled, so back or an outside touch does not dismiss it; it is
        // shown under the tag "update".
        DialogFragment dialog = UpdateDialogFragment.newInstance(model);
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), "update");
    }

    @Override
    public void onUpdateError(Exception e) {
        // A failed check is handled the same way as a found update: startup continues after the
        // same 1-second delay, so the launch is not blocked.
        handler.postDelayed(new ContinueStartupTask(this), 1000);
    }

    /**
     * Reads the "visitors" flag from the "config" preferences, which defaults to true. With no
     * user and the flag false, it opens WelcomeActivity. Otherwise it opens MainActivity, but only
     * when this screen is the task root. For example, on a fresh install with no user the flag is
     * still true, so the main screen opens.
     */
    public final void navigateNext() {
        if (pendingFinish) return;
        boolean isFirstInApp = PrefUtils.appContext.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("visitors", true);
        if (PrefUtils.getUser() == null && !isFirstInApp) {
            startActivity(new Intent(this, WelcomeActivity.class));
            finish();
        } else {
            // When this screen sits on top of an existing task, it only finishes to reveal what is
            // beneath, instead of starting a second main screen.
            if (isTaskRoot())
                startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    /**
     * If both the image URL and the link URL are known, the image is center-cropped into
     * splashImage with Glide and made clickable. If either is null, the splash info is requested
     * from the server and handled by SplashInfoCallback.
     */
    public final void loadSplashAd() {
        if (adImageUrl != null && adLinkUrl != null) {
            splashImage.setOnClickListener(new SplashImageClickListener(this));
            RequestOptions option = new RequestOptions().transform(new CenterCrop());
            Glide.with(this).load(adImageUrl).apply(option).into(splashImage);
        } else
            new RequestCall(new GetRequest("http://app.example:3000/splash", null, null, null, 0)).execute(new SplashInfoCallback(this));
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ttSplashAd) {
        if (ttSplashAd == null)
            return;
        View view = ttSplashAd.getSplashView();
        // The container is cleared first so that the ad view is the only child shown.
        splashContainer.removeAllViews();
        splashContainer.addView(view);
        // Routes the ad's click, show, skip and countdown events to this activity.
        ttSplashAd.setSplashInteractionListener(this);
    }

    @Override
    public void onError(int i, String s) {
        // Error code 0 also shows a network-check toast. Every error falls back to the image ad
        // and navigates after 3 seconds.
        if (i == 0) {
            PrefUtils.showToast("请检查设备网络");
        }
        loadSplashAd();
        handler.postDelayed(new DelayedNavigateTask(this), 3000);
    }

    @Override
    public void onTimeout() {
        // A timeout takes the same fallback as an error: the image ad plus navigation after 3
        // seconds.
        loadSplashAd();
        handler.postDelayed(new DelayedNavigateTask(this), 3000);
    }

    @Override
    public void onAdClicked(View view, int i) {
        adClicked = true;
    }

    @Override
    public void onAdShow(View view, int i) {
        System.currentTimeMillis();
    }

    @Override
    public void onAdSkip() {
        // Skipping the ad and the end of its countdown both lead to the next screen.
        navigateNext();
    }

    @Override
    public void onAdTimeOver() {
        navigateNext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // setNavigationBarColor exists only from API 21, hence the version guard.
            getWindow().setNavigationBarColor(getResources().getColor(R.color.splash_navigation_bar));
        }
        setContentView(2131492904);
        splashImage = findViewById(R.id.iv_splash);
        splashContainer = findViewById(R.id.layout_splash);
        startType = getIntent().getIntExtra("start_type", 0);
        // Once the privacy terms are confirmed, the start type is dispatched at once. Otherwise
        // the agreement dialog decides what happens.
        if (PrivacyPrefs.isPrivacyConfirmed(this)) {

            switch (startType) {
                case 0: {
                    UpdateChecker.check(this, this);
                    break;
                }
                case 1: {
                    scheduleNavigate();
                }
            }
        } else {
            // block initializes the app first and then starts the update check. It is handed to
            // both the agree and the disagree action, which decide whether to run it.
            Function0<Unit> block = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AppInitializer.init();
                    UpdateChecker.check(SplashActivity.this, SplashActivity.this);
                    // Returning null satisfies the Function0<Unit> signature from Java.
                    return null;
                }
            };
            AgreementDialog dialog = new AgreementDialog(this);
            dialog.setCancelable(false);
            dialog.onAgree = new AgreeAction(this, block);
            dialog.onDisagree = new DisagreeAction(this, block);
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        splashContainer.removeAllViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is swallowed, so the user cannot leave the splash screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (pendingFinish) {
            pendingFinish = false;
            navigateNext();
        }
    }

    @Override
    public void onResume() {
        // After an ad click, returning to this screen moves on instead of waiting for an ad
        // callback.
        if (adClicked) {
            navigateNext();
        }
        super.onResume();

    }

    /**
     * Used for start type 1: the user is sent onward after 2 seconds without any update check.
     */
    public final void scheduleNavigate() {
        handler.postDelayed(new DelayedNavigateTask(this), 2000);
    }

    public static class MHandler extends Handler {
        public WeakReference<Context> contextRef;

        public MHandler(Context context) {
            // Binding to the main looper makes posted tasks run on the UI thread, wherever the
            // handler is created.
            super(Looper.getMainLooper());
            this.contextRef = new WeakReference<>(context);
        }

        @Override
        public void dispatchMessage(@NonNull Message msg) {
            // 持有的 Context 被回收后不再分发消息
            if (contextRef.get() != null) {
                // Messages are dropped once the held context has been collected.
                super.dispatchMessage(msg);
            }
        }
    }

}
