/*
 * Lets a signed-in user choose WeChat Pay or Alipay and start a fixed-price payment. Taps on the
 * two rows change payType and swap the selected and normal icons. The pay button reads the stored
 * user and sends the order through RequestManager, with a callback built on this activity.
 */
package com.lorvato.renviro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvato.renviro.R;
import com.lorvato.renviro.common.base.BaseActivity;
import com.lorvato.renviro.common.bean.UserBean;

import com.lorvato.renviro.http.RequestManager;

import app.common.util.PrefUtils;
import callback.AlipayCallback;
import callback.WechatPayCallback;
import toast.ToastUtil;

/**
 * @Description: 支付界面
 * @Package: com.lorvato.renviro.activity
 */
public class PayActivity extends BaseActivity implements View.OnClickListener {

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, PayActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.rl_wx)
    public RelativeLayout rl_wx;
    @BindView(R.id.rl_alipay)
    public RelativeLayout rl_alipay;
    @BindView(R.id.iv_wx)
    public ImageView iv_wx;
    @BindView(R.id.iv_alipay)
    public ImageView iv_alipay;
    @BindView(R.id.pay_for_advertisement)
    public Button pay_for_advertisement;

    public String payUserId;
    /**
     * 1 means WeChat Pay and 2 means Alipay. It starts at 1, and the pay button sends every value
     * other than 1 as Alipay.
     */
    public int payType = 1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // Binding must come before the setOnClickListener calls below, because the fields stay
        // null until ButterKnife fills them.
        ButterKnife.bind(this);



        rl_alipay.setOnClickListener(this);
        rl_wx.setOnClickListener(this);
        pay_for_advertisement.setOnClickListener(this);
        // Alipay starts with the normal icon, matching the default payType of 1.
        iv_alipay.setImageResource(R.mipmap.pay_icon_normal);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_alipay:
                // The guard skips the icon swap when the tapped method is already selected, so
                // repeated taps change nothing.
                if (payType != 2 ){
                    payType = 2;
                    iv_wx.setImageResource(R.mipmap.pay_icon_normal);
                    iv_alipay.setImageResource(R.mipmap.pay_icon_selected);
                }
                break;
            case R.id.rl_wx:
                if (payType != 1){
                    payType = 1;
                    iv_wx.setImageResource(R.mipmap.pay_icon_selected);
                    iv_alipay.setImageResource(R.mipmap.pay_icon_normal);
                }
                break;
            case R.id.pay_for_advertisement:
                UserBean.AppUserBean user = PrefUtils.getUser();
                // Without a stored user there is no id to send, so the flow stops here with a
                // prompt and no request is made.
                if(user == null) {
                    ToastUtil.show("请登录再进行付费购买");
                    return;
                }
                payUserId = user.getId();
                //金额这些都写死了
                if (payType == 1){
                    RequestManager.wechatPay(payUserId,
                            "29.9", new WechatPayCallback(PayActivity.this));
                }else {
                    RequestManager.alipay(payUserId,
                            "29.9", new AlipayCallback(PayActivity.this));
                }

                break;
        }

    }
}
