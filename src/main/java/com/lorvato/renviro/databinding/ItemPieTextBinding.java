/*
 * Implements ViewBinding with getRoot as its only member; it declares no view fields and inflates
 * nothing.
 */
package com.lorvato.renviro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 饼图文字条目布局绑定类
 */
public final class ItemPieTextBinding implements ViewBinding {
    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }

}
