/*
 * Implements ViewBinding with getRoot as its only method; it holds no child views and inflates no
 * layout.
 */
package com.lorvato.renviro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 学习页播放条目视图绑定类
 */
public final class LearningModuleFragmentPlayerItemBinding implements ViewBinding {
    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }

}
