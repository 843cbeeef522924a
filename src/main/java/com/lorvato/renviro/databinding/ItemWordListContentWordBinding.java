package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * 单词列表内容词条目布局绑定类
 */
public final class ItemWordListContentWordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView wordText;

    @NonNull
    public final AppCompatTextView meaningText;

    public ItemWordListContentWordBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatTextView wordText,
            @NonNull AppCompatTextView meaningText) {
        this.rootLayout = rootView;
        this.iconImage = iconImage;
        this.wordText = wordText;
        this.meaningText = meaningText;
    }

    /**
     * The LinearLayout root is the view to attach to a parent.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
