/*
 * A ViewBinding implementation made of only getRoot; it stores no views and has no inflate
 * factory.
 */
package com.lorvato.renviro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 登录模块的欢迎页视图布局类
 */
public final class LoginModuleFragmentWelcomeBinding implements ViewBinding {
    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }

}
