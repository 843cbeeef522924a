package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * 通知中心条目布局绑定类
 */
public final class ItemNotificationCenterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final androidx.cardview.widget.CardView cardView;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView contentText;

    @NonNull
    public final AppCompatTextView timeText;

    public ItemNotificationCenterBinding(@NonNull LinearLayout rootView,
            @NonNull androidx.cardview.widget.CardView cardView,
            @NonNull ShapeableImageView avatarImage,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView contentText,
            @NonNull AppCompatTextView timeText) {
        this.rootLayout = rootView;
        this.cardView = cardView;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.contentText = contentText;
        this.timeText = timeText;
    }

    /**
     * Returns the LinearLayout, so attach that, not cardView, to any parent.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
