/*
 * A ViewBinding whose only member is getRoot; it inflates no layout and stores no child views.
 */
package com.lorvato.renviro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 重点释义条目页绑定类
 */
public final class ItemViewpager2FocusMeaningBinding implements ViewBinding {
    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }

}
