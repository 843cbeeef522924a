/*
 * Entry screen for users who are not logged in. It plays entry animations, underlines the visitor
 * link, and makes the two titles in the agreement line open WebViewActivity. Login, register and
 * visitor mode are only reachable while the agreement checkbox is checked. Each route first plays
 * the exit animations and navigates 400 ms later. Pressing back twice within 2 seconds exits the
 * process.
 */
package com.lorvato.renviro.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvato.renviro.common.base.BaseActivity;

import app.common.util.PrefUtils;

import toast.ToastUtil;

import com.lorvato.renviro.R;

public class WelcomeActivity extends BaseActivity {
    public final static int defaultCode = 0;
    @BindView(2131297188)
    public TextView visitorLogin;
    @BindView(2131296405)
    public TextView copyrightTV;
    @BindView(2131297198)
    public ImageView welcomeSlogan;
    @BindView(2131296354)
    public RelativeLayout btBottom;
    @BindView(2131296932)
    public TextView protocolTv;
    @BindView(R.id.checkbox)
    public CheckBox checkBox;
    @BindView(2131296931)
    public LinearLayout protocolBox;
    /**
     * True for 2 seconds after the first back press; the delayed message to exitHandler resets it.
     */
    public boolean exitPending = false;
    /**
     * onResume plays the entry animations only while this is false. playExitAnimation resets it,
     * so returning from login or register plays them again.
     */
    public boolean animationPlayed = false;
    public Handler exitHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            exitPending = false;
            return false;
        }
    });
    public Animation enterAnim;
    public Animation exitAnim;
    public Animation bottomExitAnim;
    public Animation bottomEnterAnim;
    /**
     * Holds the pending delayed navigation. It is cleared before every post, so after quick taps
     * on several buttons only the last navigation runs.
     */
    private Handler navigationHandler = new Handler();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492907);
        ButterKnife.bind(this);
        String html = getResources().getString(2131820802);
        SpannableString spannableString = new SpannableString(html);
        spannableString.setSpan(new UnderlineSpan(), 0, html.length(), 0);
        visitorLogin.setText(spannableString);
        enterAnim = AnimationUtils.loadAnimation(this, 2130772023);
        exitAnim = AnimationUtils.loadAnimation(this, 2130772024);
        bottomEnterAnim = AnimationUtils.loadAnimation(this, 2130772011);
        bottomExitAnim = AnimationUtils.loadAnimation(this, 2130772012);
        // The span ranges depend on this exact text. Indices 4 to 12 (end excluded) cover
        // 《用户使用协议》, and 13 to 19 cover 《隐私政策》 up to the end of the 19-character string. Changing
        // the text means changing these numbers.
        SpannableString spannableStringProtocol = new SpannableString("我已同意《用户使用协议》与《隐私政策》");
        spannableStringProtocol.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFF51658A);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                WebViewActivity.startActivity(WelcomeActivity.this, "用户使用协议", "http://app.example/protocol/protocol.html");
            }
        }, 4, 12, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringProtocol.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFF51658A);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                WebViewActivity.startActivity(WelcomeActivity.this, "隐私政策", "http://app.example/protocol/privacyAgreement.html");
            }
        }, 13, 19, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        protocolTv.setText(spannableStringProtocol);
        // ClickableSpan receives taps only with LinkMovementMethod; the transparent highlight
        // hides the press highlight.
        protocolTv.setMovementMethod(LinkMovementMethod.getInstance());
        protocolTv.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first press shows a toast and opens a 2-second window; a second press inside it
        // finishes and calls System.exit(0). super is not called for back, so its default handling
        // does not run here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!exitPending) {
                exitPending = true;
                PrefUtils.showToast("再按一次退出程序");
                exitHandler.sendEmptyMessageDelayed(0, 2000);
            } else {
                finish();
                System.exit(0);
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void playExitAnimation() {
        animationPlayed = false;
        welcomeSlogan.startAnimation(exitAnim);
        copyrightTV.startAnimation(exitAnim);
        protocolBox.startAnimation(exitAnim);
        btBottom.startAnimation(bottomExitAnim);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!animationPlayed) {
            copyrightTV.startAnimation(enterAnim);
            protocolBox.startAnimation(enterAnim);
            welcomeSlogan.startAnimation(enterAnim);
            btBottom.startAnimation(bottomEnterAnim);
            animationPlayed = true;
        }
    }

    /**
     * Login opens LoginActivity for a result, with request code 1. Register opens RegisterActivity
     * and keeps this screen. Visitor mode sets the visitor flag, opens MainActivity and finishes
     * this screen.
     */
    @OnClick({2131297196, 2131297197, 2131297188})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131297196: {
                if (!checkBox.isChecked()) {
                    ToastUtil.show("您需要勾选同意用户协议和隐私政策");
                    return;
                }
                playExitAnimation();
                navigationHandler.removeCallbacksAndMessages(null);
                navigationHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivityForResult(new Intent(WelcomeActivity.this, LoginActivity.class), 1);
                        overridePendingTransition(2130771980, 2130771981);
                    }
                }, 400);
                break;
            }
            case 2131297197: {
                if (!checkBox.isChecked()) {
                    ToastUtil.show("您需要勾选同意用户协议和隐私政策");
                    return;
                }
                playExitAnimation();
                navigationHandler.removeCallbacksAndMessages(null);
                navigationHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(WelcomeActivity.this, RegisterActivity.class);
                        startActivity(intent);
                        overridePendingTransition(2130771980, 2130771981);
                    }
                }, 400);
                break;
            }
            case 2131297188: {
                if (!checkBox.isChecked()) {
                    ToastUtil.show("您需要勾选同意用户协议和隐私政策");
                    return;
                }
                playExitAnimation();
                navigationHandler.removeCallbacksAndMessages(null);
                navigationHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PrefUtils.setVisitor(true);
                        startActivityForResult(new Intent(WelcomeActivity.this, MainActivity.class), 1);
                        overridePendingTransition(2130771980, 2130771981);
                        finish();
                    }
                }, 400);
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1 from any activity started here closes this screen, whatever the
        // request code.
        if (resultCode == 1) {
            finish();
        }
    }
}
