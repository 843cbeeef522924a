/*
 * Lets a logged-in user delete their account after phone verification. The phone number comes from
 * the saved session at creation. A tap on the send-code view requests an SMS code, and a tap on
 * confirm sends that phone number with the typed code for deletion. Each request shows a loading
 * dialog, which its callback (SendSmsCallback or DeleteAccountCallback) dismisses. A 60-second
 * timer keeps the send-code view disabled between requests, and the timer is cancelled when the
 * screen is destroyed.
 */
package com.lorvato.renviro.module.setting.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvato.renviro.R;
import com.quasalor.bean.LocalUser;
import com.quasalor.common.base.BaseActivity;
import com.lorvato.renviro.http.RequestManager;
import com.lorvato.renviro.utils.LoadingDialog;

import java.util.Locale;

import session.UserSession;

public class ActivityDeleteAccount extends BaseActivity implements View.OnClickListener {

    /**
     * Phone number of the session user, set in onCreate. It stays null when no user is saved, and
     * in that case the screen finishes.
     */
    public String phone;

    public EditText codeEditText;

    public TextView sendCodeView;

    public final ResendTimer resendTimer = new ResendTimer();

    /** Counts down 60 seconds before the verification code can be requested again. */
    public final class ResendTimer extends CountDownTimer {
        public ResendTimer() {
            // A total of 60000 ms with a tick every 1000 ms gives about one label update per
            // second.
            super(60000, 1000);
        }

        @Override
        public final void onFinish() {
            ActivityDeleteAccount activityDeleteAccount = ActivityDeleteAccount.this;
            activityDeleteAccount.sendCodeView.setText("重新获取");
            activityDeleteAccount.sendCodeView.setClickable(true);
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            ActivityDeleteAccount activityDeleteAccount = ActivityDeleteAccount.this;
            activityDeleteAccount.sendCodeView.setClickable(false);
            // Integer division truncates the remaining time, so 59999 ms shows 59 in the label's
            // seconds slot.
            activityDeleteAccount.sendCodeView.setText(String.format(Locale.getDefault(), "%d秒后重新发送", new Object[]{Long.valueOf(millisUntilFinished / 1000)}));
        }
    }

    @Override
    public void onClick(View view) {
        // The three checks are separate ifs rather than else-if, but the three view ids differ, so
        // a tap on one of these views runs only its own branch.
        int id = view.getId();
        if (id == R.id.delAccountBack) {
            finish();
        }
        if (view.getId() == R.id.delAccountSendCode) {
            LoadingDialog loadingDialog = new LoadingDialog(this, "加载中");
            loadingDialog.show();
            RequestManager.getDelAccountSms(this.phone, new SendSmsCallback(this, loadingDialog));
        }
        if (view.getId() == R.id.delAccountConfirm) {
            String code = this.codeEditText.getText().toString();
            LoadingDialog loadingDialog2 = new LoadingDialog(this, "加载中");
            loadingDialog2.show();
            RequestManager.delAccount(this, this.phone, code, new DeleteAccountCallback(this, loadingDialog2));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_delete_account);
        ((ImageView) findViewById(R.id.delAccountBack)).setOnClickListener(this);
        this.codeEditText = (EditText) findViewById(R.id.delAccountCode);
        TextView textView = (TextView) findViewById(R.id.delAccountSendCode);
        this.sendCodeView = textView;
        textView.setOnClickListener(this);
        ((Button) findViewById(R.id.delAccountConfirm)).setOnClickListener(this);
        LocalUser user = UserSession.loadUser();
        if (user == null) {
            finish();
        } else {
            this.phone = user.phone;
        }
    }

    @Override
    public void onDestroy() {
        this.resendTimer.cancel();
        super.onDestroy();
    }
}
