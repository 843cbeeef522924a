/*
 * Implements ViewBinding through getRoot alone; it declares no fields and inflates no layout.
 */
package com.lorvato.renviro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 学习页面右侧设置面板
 */
public final class LearningModuleRightSettingPanelBinding implements ViewBinding {
    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }

}
