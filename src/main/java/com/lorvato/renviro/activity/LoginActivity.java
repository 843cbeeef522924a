package com.lorvato.renviro.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvato.renviro.R;
import com.lorvato.renviro.common.base.BaseActivity;
import com.lorvato.renviro.common.widget.LoadingDialog;

import com.zhy.http.okhttp.builder.PostFormBuilder.FileInput;
import com.zhy.http.okhttp.request.PostFormRequest;
import com.zhy.http.okhttp.request.RequestCall;

import core.module.base.callback.AgreementSpan;
import core.module.base.callback.PrivacySpan;
import core.module.base.net.ResultCallbackAdapter;
import lib.app.core.activity.LoginResponseListener;
import toast.ToastUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity {
    public static final int initialState = 0;
    @BindView(R.id.login_et_phoneNum)
    public EditText loginEtPhoneNum;
    @BindView(R.id.login_et_password)
    public EditText loginEtPassword;
    @BindView(R.id.LoginFramelayout)
    public FrameLayout LoginFramelayout;
    @BindView(R.id.login_logo)
    public ImageView loginLogo;
    @BindView(R.id.protocolTv)
    public TextView protocolTv;
    @BindView(R.id.checkbox)
    public CheckBox checkbox;
    public String phoneNumber = "";
    public String code;
    public Animation frameEnterAnim, frameExitAnim, logoEnterAnim, logoExitAnim;
    public boolean isAnimating = false;
    public String phone;
    public String password;

    public void playEnterAnimation() {
        if (isAnimating)
            return;//正在播放动画
        LoginFramelayout.startAnimation(frameEnterAnim);
        loginLogo.startAnimation(logoEnterAnim);
        isAnimating = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        phoneNumber = intent.getStringExtra("phone");
        this.code = intent.getStringExtra("code");

        frameEnterAnim = AnimationUtils.loadAnimation(this, R.anim.login_framelayout_enter_anim);
        frameExitAnim = AnimationUtils.loadAnimation(this, R.anim.login_framelayout_exit_anim);
        logoEnterAnim = AnimationUtils.loadAnimation(this, R.anim.login_logo_enter_anim);
        logoExitAnim = AnimationUtils.loadAnimation(this, R.anim.login_logo_exit_anim);
        playEnterAnimation();

        //协议部分的点击事件
        SpannableString ss = new SpannableString("我已同意《用户使用协议》与《隐私政策》");
        ss.setSpan(new AgreementSpan(this), 4, 12, 34);
        ss.setSpan(new PrivacySpan(this), 13, 19, 34);
        protocolTv.setText(ss);
        protocolTv.setMovementMethod(LinkMovementMethod.getInstance());
        protocolTv.setHighlightColor(0);

        if (null != phoneNumber && (!phoneNumber.equals(""))) {
            loginEtPhoneNum.setText(phoneNumber);
            loginEtPassword.setText(this.code);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long time = System.currentTimeMillis();
            isAnimating = false;
            LoginFramelayout.startAnimation(frameExitAnim);
            loginLogo.startAnimation(logoExitAnim);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LoginActivity.this.finish();
                }
            }, 400);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        playEnterAnimation();
    }

    @OnClick({R.id.login_btn_login, R.id.login_tv_forget})
    public void onViewClicked(View view) {
        boolean[] flags = {false, false};
        switch (view.getId()) {
            case R.id.login_tv_forget: //进入注册页面
                isAnimating = false;
                LoginFramelayout.startAnimation(frameExitAnim);
                loginLogo.startAnimation(logoExitAnim);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(LoginActivity.this, RegisterActivity.class).putExtra("type", 2));
                    }
                }, 400);
                break;

            case R.id.login_btn_login:
                if (!checkbox.isChecked()) {
                    ToastUtil.show("您需要勾选同意用户协议和隐私政策");
                } else {
                    phone = loginEtPhoneNum.getText().toString();
                    password = loginEtPassword.getText().toString();
                    if (phone.length() != 11) {
                        ToastUtil.show("请输入正确的手机号码");
                    } else if (password.equals("")) {
                        ToastUtil.show("请输入密码");
                    } else {
                        flags[0] = true;
                        flags[1] = true;
                    }
                }
                break;
        }
        if (flags[0] && flags[1]) {
            new LoginTask().execute();
        }
    }

    /**
     * 登录请求类
     */
    public class LoginTask extends AsyncTask<Void, Void, Void> {
        public LoadingDialog loadingDialog = new LoadingDialog(activityContext, R.style.loading_dialog, R.layout.dialog_loading);

        @SuppressLint("WrongThread")
        @Override
        public Void doInBackground(Void... voids) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            phone = loginEtPhoneNum.getText().toString();
            password = loginEtPassword.getText().toString();
            LoginResponseListener callback = new LoginResponseListener(this);
            ArrayList<FileInput> files = new ArrayList<>();
            Map<String, String> params = new LinkedHashMap<>();
            params.put("userphone", phone);
            params.put("password", password);
            PostFormRequest request = new PostFormRequest("https://app.example/app/login/login", null, params, null, files, 0);
            new RequestCall(request).execute(new ResultCallbackAdapter(callback));
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            loadingDialog.show();
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }


    }
}
