package com.lorvato.renviro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 会员商品条目布局绑定类
 */
public final class ItemVipProductBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView originalPriceText;

    @NonNull
    public final AppCompatTextView badgeText;

    public ItemVipProductBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView priceText,
            @NonNull AppCompatTextView originalPriceText,
            @NonNull AppCompatTextView badgeText) {
        this.rootLayout = rootView;
        this.titleText = titleText;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.badgeText = badgeText;
    }

    /**
     * The ConstraintLayout passed as rootView is the view to attach to a parent.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
