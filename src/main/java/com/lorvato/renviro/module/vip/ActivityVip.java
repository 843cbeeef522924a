/*
 * Runs the VIP purchase screen. The user picks WeChat or Alipay, which updates the highlighted
 * option, sets selectedPlan to 1 or 2 and shows that plan's price once it is known. Submitting
 * sends a logged-out user to the login screen; a logged-in user triggers a payment request built
 * from the session token and the chosen plan's price. wechatPlan and alipayPlan start null and are
 * not assigned in this class; onCreate starts the pay-config and user-info requests and passes
 * this activity to their callbacks.
 */
package com.lorvato.renviro.module.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorvato.renviro.R;
import com.quasalor.common.view.TopBarView;
import com.quasalor.http.bean.PayConfData;
import com.lorvato.renviro.base.BaseActivity;
import com.lorvato.renviro.http.RequestManager;
import com.lorvato.renviro.module.login.activity.ActivityLogin;
import com.lorvato.renviro.sdk.ad.DisableSplashAD;

import callback.AlipayCallback;
import callbacks.BackClickListener;
import callback.PayConfCallback;
import callback.UserInfoCallback;
import callback.WechatPayCallback;

import session.UserSession;

import toast.ToastUtil;

@DisableSplashAD
public class ActivityVip extends BaseActivity implements View.OnClickListener {

    public LinearLayout wechatOption;
    public LinearLayout alipayOption;
    public Button payButton;
    public TextView priceText;
    public TextView titleText;
    public TextView hintText;

    public PayConfData.Platform.Wechat wechatPlan;
    public PayConfData.Platform.Alipay alipayPlan;
    /**
     * 1 means WeChat and 2 means Alipay; onCreate sets 1 so that it matches the option highlighted
     * at start.
     */
    public int selectedPlan = 0;
    public static final int DEFAULT_VALUE = 0;

    public final String logTag = "ActivityVipTest";

    /**
     * Prefixes a yuan sign and a space to Double.toString. For example, 9.9 gives "¥ 9.9" and 10.0
     * gives "¥ 10.0". A null price throws when toString is called.
     */
    @NonNull
    public static String formatPrice(Double price) {
        return "¥ " + price.toString();
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.wechatPayOption) {
            // The price line changes only when the plan has been loaded; the highlight and
            // selectedPlan change either way.
            if (wechatPlan != null) {
                priceText.setText(formatPrice(wechatPlan.getPrice()) + " - 永久会员");
            }
            wechatOption.setBackground(getResources().getDrawable(R.drawable.selected_option_background));
            alipayOption.setBackgroundColor(getColor(R.color.white));
            selectedPlan = 1;

        }
        if (v.getId() == R.id.alipayPayOption) {
            if (alipayPlan != null) {
                priceText.setText(formatPrice(alipayPlan.getPrice()) + " - 永久会员");
            }
            alipayOption.setBackground(getResources().getDrawable(R.drawable.selected_option_background));
            wechatOption.setBackgroundColor(getColor(R.color.white));
            selectedPlan = 2;

        }
        if (v.getId() == R.id.vipSubmit) {
            // A logged-out user gets a toast and the login screen, and the return stops any
            // payment request.
            if (!UserSession.isLoggedIn()){
                ToastUtil.show(ActivityVip.this, "请先登录再进行该操作");
                startActivity(new Intent(ActivityVip.this, ActivityLogin.class));
                return;
            }
            if (UserSession.isLoggedIn()){
                String accessToken = UserSession.loadUser().token;
                // Any value other than 1 falls through to Alipay. The chosen plan must already be
                // loaded, because its price is read to build the request.
                if (selectedPlan == 1){
                    RequestManager.wechatPay(accessToken,wechatPlan.getPrice().toString(), new WechatPayCallback(this));
                }else {
                    // 支付宝
                    RequestManager.alipay(accessToken,alipayPlan.getPrice().toString(), new AlipayCallback(this));
                }
            }else {
                ToastUtil.show(getApplicationContext(), "请先登录再付费购买");
            }
        }

    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);

        TopBarView topBarView = findViewById(R.id.topBar);
        topBarView.setOnBackClick(new BackClickListener(ActivityVip.this, 6));
        priceText = (TextView) findViewById(R.id.priceText);
        hintText = (TextView) findViewById(R.id.hintText);
        titleText = (TextView) findViewById(R.id.titleText);
        wechatOption = findViewById(R.id.wechatPayOption);
        wechatOption.setOnClickListener(ActivityVip.this);
        // WeChat starts out highlighted, and selectedPlan below is set to match.
        wechatOption.setBackground(getResources().getDrawable(R.drawable.selected_option_background));
        selectedPlan = 1;

        alipayOption = findViewById(R.id.alipayPayOption);
        alipayOption.setOnClickListener(ActivityVip.this);
        alipayOption.setBackgroundColor(getColor(R.color.white));

        payButton = findViewById(R.id.vipSubmit);
        payButton.setOnClickListener(ActivityVip.this);
        findViewById(R.id.vipBackTextView).setOnClickListener(new BackClickListener(ActivityVip.this, 6));



        // A user who has already paid does not see the pay button; user info is still requested so
        // that the callback can refresh this screen.
        if (UserSession.isLoggedIn()){
            if (UserSession.loadUser().isPay()) {
                payButton.setVisibility(View.GONE);
            }
            RequestManager.getUserInfo(new UserInfoCallback(ActivityVip.this));

        }

        // Pay configuration is requested whether or not the user is logged in.
        RequestManager.payConf(new PayConfCallback(ActivityVip.this));
    }
}
