package com.lorvato.renviro.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvato.renviro.R;

public class LoginActivity_ViewBinding implements Unbinder {
    public LoginActivity target;

    public View forgetView;
    public View loginView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        target.loginEtPhoneNum = Utils.findRequiredViewAsType(source, R.id.login_et_phoneNum, "field 'loginEtPhoneNum'", EditText.class);
        target.loginEtPassword = Utils.findRequiredViewAsType(source, R.id.login_et_password, "field 'loginEtPassword'", EditText.class);
        LinearLayout loginInputArea = Utils.findRequiredViewAsType(source, R.id.loginInputArea, "field 'loginInputArea'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.login_tv_forget, "field 'loginTvForget' and method 'onViewClicked'");
        TextView loginTvForget = Utils.castView(view, R.id.login_tv_forget, "field 'loginTvForget'", TextView.class);
        forgetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_btn_login, "field 'loginBtnLogin' and method 'onViewClicked'");
        Button loginBtnLogin = Utils.castView(view, R.id.login_btn_login, "field 'loginBtnLogin'", Button.class);
        loginView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.LoginFramelayout = Utils.findRequiredViewAsType(source, R.id.LoginFramelayout, "field 'LoginFramelayout'", FrameLayout.class);
        target.loginLogo = Utils.findRequiredViewAsType(source, R.id.login_logo, "field 'loginLogo'", ImageView.class);
        target.protocolTv = Utils.findRequiredViewAsType(source, R.id.protocolTv, "field 'protocolTv'", TextView.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginEtPhoneNum = null;
        target.loginEtPassword = null;
        target.LoginFramelayout = null;
        target.loginLogo = null;
        target.protocolTv = null;
        target.checkbox = null;

        forgetView.setOnClickListener(null);
        forgetView = null;
        loginView.setOnClickListener(null);
        loginView = null;
    }
}
