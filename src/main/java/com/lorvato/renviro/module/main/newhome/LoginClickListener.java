/*
 * Click handler that checks UserSession. A logged-in user goes to the fragment's startClick;
 * otherwise an activity for the login action string is started.
 */
package com.lorvato.renviro.module.main.newhome;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import session.UserSession;

/**
 * 按钮点击监听器
 * 已登录时执行开始点击逻辑，未登录时打开登录页面
 * */
public final class LoginClickListener implements View.OnClickListener {

    /** 被点击的按钮视图 */
    public final AppCompatTextView view;

    /** 主要实例引用，用于访问HomeCardFragment的各种方法 */
    public final HomeCardFragment fragment;

    /**
     * 构造方法
     * @param view 按钮视图
     * @param fragment 主要实例，用于执行相关方法
     */
    public LoginClickListener(AppCompatTextView view, HomeCardFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    /** 按钮点击处理方法 */
    @Override
    public void onClick(View view) {
        boolean loggedIn = UserSession.isLoggedIn();
        if (loggedIn){
            fragment.startClick();
        }else {
            // 未登录时打开本应用内的登录页面
            Context context = this.view.getContext();
            Intent intent = new Intent("com.quasalor.login.LOGIN_PAGE");
            // setPackage limits the intent to this app's own components, so another app declaring
            // the same action cannot receive it.
            intent.setPackage(this.view.getContext().getPackageName());
            // The stored button's context is used, not the clicked view passed to onClick.
            context.startActivity(intent);
        }
    }
}
