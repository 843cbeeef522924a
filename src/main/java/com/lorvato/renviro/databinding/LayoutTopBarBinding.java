/*
 * Implements ViewBinding solely through getRoot, with no child view fields and no inflate or bind
 * method.
 */
package com.lorvato.renviro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 顶部功能栏部件视图布局绑定类
 */
public final class LayoutTopBarBinding implements ViewBinding {
    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }

}
