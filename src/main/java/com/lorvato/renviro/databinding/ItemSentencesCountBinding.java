/*
 * Implements ViewBinding through getRoot only, holding no view references and offering no inflate
 * or bind factory.
 */
package com.lorvato.renviro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 例句计数条目布局绑定类
 */
public final class ItemSentencesCountBinding implements ViewBinding {
    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }

}
