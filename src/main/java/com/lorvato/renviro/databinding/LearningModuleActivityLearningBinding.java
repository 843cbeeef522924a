/*
 * Implements ViewBinding with just getRoot; no fields are declared and no inflate or bind method
 * exists here.
 */
package com.lorvato.renviro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 学习模块学习页面视图布局绑定类
 */
public final class LearningModuleActivityLearningBinding implements ViewBinding {
    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }

}
