/*
 * Drives one screen used both to register and to change a password, chosen by the intent extra
 * type: 1 registers and any other value changes the password. It makes the consent text carry
 * tappable agreement and privacy links, plays enter animations and prepares a resend countdown for
 * the code button. Requesting a code validates the phone, then sends a form POST for registration
 * or a GET with query parameters for a password change. Submitting runs three checks in order,
 * shows a loading dialog and posts the form, handing the dialog to RegisterCallback. The back key
 * plays exit animations and finishes 400 ms later.
 */
package com.lorvato.renviro.activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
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

import helper.app.common.util.DensityUtil;

import toast.ToastUtil;
import core.module.base.callback.AgreementSpan;
import core.module.base.callback.PrivacySpan;
import core.module.base.callback.RegisterCallback;
import core.module.base.callback.SendCodeCallback;
import core.module.base.net.ResultCallbackAdapter;
import com.zhy.http.okhttp.builder.PostFormBuilder.FileInput;
import com.zhy.http.okhttp.request.GetRequest;
import com.zhy.http.okhttp.request.PostFormRequest;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * @Description: 注册或者修改密码
 * @Package: com.lorvato.renviro.activity
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.idc.register_iv_logo)
    public ImageView registerIvLogo;
    @BindView(R.idc.register_et_phone_num)
    public EditText registerEtPhoneNum;
    @BindView(R.idc.register_et_verification)
    public EditText registerEtVerification;
    @BindView(R.idc.register_get_verification)
    public TextView registerGetVerification;
    @BindView(R.idc.register_et_password)
    public EditText registerEtPassword;
    @BindView(R.idc.register_et_password_agian)
    public EditText registerEtPasswordAgian;
    @BindView(R.idc.register_btn_regist)
    public Button registerBtnRegist;
    @BindView(R.id.checkbox)
    public CheckBox checkbox;
    @BindView(R.idc.protocol_tv)
    public TextView protocolTv;
    @BindView(R.idc.register_framelayout)
    public FrameLayout registerFramelayout;

    /**
     * All four are loaded once in onCreate. The enter pair runs at creation and the exit pair on
     * back, each pair applied to the frame and the logo.
     */
    public Animation enterFrameAnim, exitFrameAnim, enterLogoAnim, exitLogoAnim;

    /**
     * Read from the intent in onCreate with a default of 1. The button text, the code request and
     * the submit request all branch on it.
     */
    public int actionType = 1;//1为注册 2为修改密码
    /**
     * Built in onCreate but not started there. While it runs, the code button is disabled and
     * shows the remaining seconds.
     */
    public CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        //给协议文字添加链接
        SpannableString spannableString = new SpannableString("我已同意《用户使用协议》与《隐私政策》");
        // The offsets follow the 19-character text. 4 to 12 covers 《用户使用协议》 with its brackets, and
        // 13 to 19 covers 《隐私政策》, leaving the 与 at index 12 unlinked.
        spannableString.setSpan(new AgreementSpan(this), 4, 12, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new PrivacySpan(this), 13, 19, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        protocolTv.setText(spannableString);
        // LinkMovementMethod is what routes taps to the spans. The transparent highlight hides the
        // tap background.
        protocolTv.setMovementMethod(LinkMovementMethod.getInstance());
        protocolTv.setHighlightColor(Color.TRANSPARENT);
        //添加动画
        enterFrameAnim = AnimationUtils.loadAnimation(this, R.anim.enter_frame);
        exitFrameAnim = AnimationUtils.loadAnimation(this, R.anim.exit_frame);
        enterLogoAnim = AnimationUtils.loadAnimation(this, R.anim.enter_logo);
        exitLogoAnim = AnimationUtils.loadAnimation(this, R.anim.exit_logo);
        registerFramelayout.startAnimation(enterFrameAnim);
        registerIvLogo.startAnimation(enterLogoAnim);


        // 60500 ms rather than 60000 keeps the first label at 60. The first tick sees just under
        // 60500, and 60499 / 1000 is 60, whereas 59999 / 1000 would give 59.
        countDownTimer = new CountDownTimer(60500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                registerGetVerification.setTextColor(Color.parseColor("#ff666666"));
                registerGetVerification.setText(String.format(Locale.getDefault(), "重新发送(%d)", millisUntilFinished / 1000));
                // Both clickable and enabled are cleared on every tick so that no second code can
                // be requested during the wait. onFinish restores them.
                registerGetVerification.setClickable(false);
                registerGetVerification.setEnabled(false);
            }

            @Override
            public void onFinish() {
                registerGetVerification.setText("获取验证码 ");
                registerGetVerification.setClickable(true);
                registerGetVerification.setEnabled(true);
                registerGetVerification.setTextColor(Color.parseColor("#ff666666"));
            }
        };


        actionType = getIntent().getIntExtra("type",1);
        if(actionType == 1) {
            registerBtnRegist.setText("注  册");
        } else {
            registerBtnRegist.setText("更改密码");
        }
    }

    @OnClick({R.idc.register_get_verification, R.idc.register_btn_regist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.idc.register_get_verification:
                // The phone must pass DensityUtil.isPhoneNumber before any request is built;
                // otherwise only a toast is shown.
                if (DensityUtil.isPhoneNumber(registerEtPhoneNum.getText().toString())){
                    String phone = registerEtPhoneNum.getText().toString();
                    SendCodeCallback sendCodeCallback = new SendCodeCallback(RegisterActivity.this);
                    if (actionType == 1){
                        ArrayList<FileInput> files = new ArrayList<>();
                        Map<String, String> params = new LinkedHashMap<>();
                        params.put("loginName", phone);
                        // The registration code request is a form POST whose only field is
                        // loginName. The empty file list attaches no files.
                        PostFormRequest request = new PostFormRequest("http://server.example:80/app/login/sendSms", null, params, null, files, 0);
                        new RequestCall(request).execute(new ResultCallbackAdapter(sendCodeCallback));
                    }else {
                        LinkedHashMap<String, String> params = new LinkedHashMap<>();
                        params.put("action", "send");
                        params.put("phone", phone);
                        //参数同时拼接到地址上
                        String url;
                        if (params.isEmpty()) {
                            url = "http://server.example:3000/vercode";
                        } else {
                            Uri.Builder builder = Uri.parse("http://server.example:3000/vercode").buildUpon();
                            // LinkedHashMap keeps insertion order, so the query reads action then
                            // phone, for example ...vercode?action=send&phone=<digits>.
                            for (String key : params.keySet()) {
                                builder.appendQueryParameter(key, params.get(key));
                            }
                            url = builder.build().toString();
                        }
                        GetRequest request = new GetRequest(url, null, params, null, 0);
                        new RequestCall(request).execute(new ResultCallbackAdapter(sendCodeCallback));
                    }
                } else {
                    ToastUtil.show("请输入正确的手机号");
                }
                break;
            case R.idc.register_btn_regist:
                // The && chain stops at the first failing check, so the user sees only that
                // check's toast. checkPhoneAndAgreement must come first because
                // checkVerificationCode reads the phoneNum it stores.
                if (checkPhoneAndAgreement() && checkVerificationCode() && checkPassword()) {

                    // The three checks run a second time here. Each one re-reads the input fields
                    // and refreshes phoneNum, verificationCode and password.
                    boolean phoneAndAgr = checkPhoneAndAgreement();
                    boolean v = checkVerificationCode();
                    boolean p = checkPassword();
                    // The dialog is shown before the request is sent. This method never dismisses
                    // it; it is passed to RegisterCallback along with the activity.
                    LoadingDialog dialog = new LoadingDialog(activityContext, R.style.DialogTheme, R.layout.custom_progress_bar);
                    dialog.show();
                    RegisterCallback httpCallback = new RegisterCallback(RegisterActivity.this, dialog);

                    if (phoneAndAgr & v & p) {
                        if (actionType == 1){
                            String phoneNumber = registerEtPhoneNum.getText().toString();
                            String verification = registerEtVerification.getText().toString();
                            String password = registerEtPassword.getText().toString();
                            // type carries actionType as a string, which in this branch is always
                            // "1".
                            String type = String.valueOf(actionType);
                            ArrayList<FileInput> files = new ArrayList<>();
                            Map<String, String> params = new LinkedHashMap<>();
                            params.put("password", password);
                            params.put("userphone", phoneNumber);
                            params.put("smsCode", verification);
                            params.put("type", type);
                            PostFormRequest request = new PostFormRequest("https://server.example/app/user/register", null, params, null, files, 0);
                            new RequestCall(request).execute(new ResultCallbackAdapter(httpCallback));
                        }else {
                            //修改密码请求
                            String phone = registerEtPhoneNum.getText().toString();
                            String verification = registerEtVerification.getText().toString();
                            String password = registerEtPassword.getText().toString();
                            LinkedHashMap<String, String> params = new LinkedHashMap<>();
                            // The password-change form uses the field names pass, phone and code
                            // rather than the registration names, and it goes to a separate
                            // endpoint.
                            params.put("pass", password);
                            params.put("phone", phone);
                            params.put("code", verification);
                            PostFormRequest request = new PostFormRequest("https://server.example:3000/changePass", null, params, null, new ArrayList<>(), 0);
                            new RequestCall(request).execute(new ResultCallbackAdapter(httpCallback));
                        }

                    }
                }

                break;
        }
    }

    public long lastMillis;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long now = System.currentTimeMillis();
            // A press less than 500 ms after the last handled one returns true and does nothing,
            // so a quick double press does not queue a second animation and finish.
            if (now - lastMillis > 500L) {
                lastMillis = now;
                registerFramelayout.startAnimation(exitFrameAnim);
                registerIvLogo.startAnimation(exitLogoAnim);
                // The 400 ms delay lets the exit animations play before finish. The no-argument
                // Handler posts to the looper of the thread handling the key, which is the main
                // thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 400);
                // Returning false leaves the event unhandled by this method; the activity closes
                // through the delayed finish.
                return false;
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 检查手机和协议
     */
    public final boolean checkPhoneAndAgreement() {
        // The agreement box is tested before the phone, so when both are wrong only the agreement
        // toast appears.
        if (!checkbox.isChecked()) {
            ToastUtil.show("您需要勾选同意用户协议和隐私政策");
            return false;
        }
        // phoneNum is stored here even when the length test below then fails.
        phoneNum = registerEtPhoneNum.getText().toString();
        if (phoneNum.isEmpty()) {
            ToastUtil.show("请输入正确的手机号码");
            return false;
        } else {
            // Only the length is tested, so any 11-character entry passes. For example, 11 digits
            // pass, while 10 fail with the same toast as empty input.
            if (phoneNum.length() == 11) {
                return true;
            } else {
                ToastUtil.show("请输入正确的手机号码");
                return false;
            }
        }
    }

    public String verificationCode;
    public String phoneNum;
    public String password;

    /**
     * 检查验证码
     */
    public final boolean checkVerificationCode() {
        // If phoneNum fails DensityUtil.isPhoneNumber, verificationCode is forced to null, and the
        // user is asked to enter a code even when one was typed.
        verificationCode = DensityUtil.isPhoneNumber(phoneNum) ? registerEtVerification.getText().toString() : null;
        if (verificationCode ==null || verificationCode.isEmpty()) {
            ToastUtil.show("请输入验证码");
            return false;
        }
        // A code must be exactly 6 characters. For example, 5 or 7 characters both get the
        // incorrect-code toast.
        if (verificationCode.length() != 6){
            ToastUtil.show("请输入正确的验证码");
            return false;
        }
        return true;
    }

    /**
     * 检查密码
     */
    public final boolean checkPassword() {
        password = registerEtPassword.getText().toString();
        String pass2 = registerEtPasswordAgian.getText().toString();
        // If either field is empty, the same prompt appears before length or match is tested.
        if (password.isEmpty()||pass2.isEmpty()) {
            ToastUtil.show("请输入密码");
            return false;
        }

        // Length is tested on the first entry only, and then the two entries must match. For
        // example, abc123/abc123 passes, abc12 fails on length, and abc123/abc124 fails as a
        // mismatch.
        if (password.length() >= 6) {
            if (pass2.compareTo(password) == 0) {
                return true;
            } else {
                ToastUtil.show("密码不一致");
                return false;
            }
        } else {
            ToastUtil.show("密码至少为6位");
            return false;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // onFinish is called directly to restore the button's text and state, then cancel stops
        // any further ticks, and the field is dropped.
        if (countDownTimer != null) {
            countDownTimer.onFinish();
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }
}
