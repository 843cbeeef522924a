package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvato.renviro.view.RightArrowIconLabel;

/**
 * View references for the settings screen. Dialog, language, logic and target rows each pair with
 * a value TextView of the same prefix; about, feedback and share have none; cacheValue and
 * versionValue have no row.
 */
public final class FragmentBottomSettingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RightArrowIconLabel aboutItem;

    @NonNull
    public final TextView cacheValue;

    @NonNull
    public final RightArrowIconLabel dialogItem;

    @NonNull
    public final TextView dialogValue;

    @NonNull
    public final RightArrowIconLabel feedbackItem;

    @NonNull
    public final RightArrowIconLabel languageItem;

    @NonNull
    public final TextView languageValue;

    @NonNull
    public final RightArrowIconLabel logicItem;

    @NonNull
    public final TextView logicValue;

    @NonNull
    public final RightArrowIconLabel shareItem;

    @NonNull
    public final RightArrowIconLabel targetItem;

    @NonNull
    public final TextView targetValue;

    @NonNull
    public final TextView versionValue;

    /**
     * Fifteen views in declaration order; swapping two arguments of the same type still compiles
     * but binds the wrong view.
     */
    public FragmentBottomSettingBinding(@NonNull LinearLayout rootLayout,
            @NonNull LinearLayout contentLayout,
            @NonNull RightArrowIconLabel aboutItem,
            @NonNull TextView cacheValue,
            @NonNull RightArrowIconLabel dialogItem,
            @NonNull TextView dialogValue,
            @NonNull RightArrowIconLabel feedbackItem,
            @NonNull RightArrowIconLabel languageItem,
            @NonNull TextView languageValue,
            @NonNull RightArrowIconLabel logicItem,
            @NonNull TextView logicValue,
            @NonNull RightArrowIconLabel shareItem,
            @NonNull RightArrowIconLabel targetItem,
            @NonNull TextView targetValue,
            @NonNull TextView versionValue) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.aboutItem = aboutItem;
        this.cacheValue = cacheValue;
        this.dialogItem = dialogItem;
        this.dialogValue = dialogValue;
        this.feedbackItem = feedbackItem;
        this.languageItem = languageItem;
        this.languageValue = languageValue;
        this.logicItem = logicItem;
        this.logicValue = logicValue;
        this.shareItem = shareItem;
        this.targetItem = targetItem;
        this.targetValue = targetValue;
        this.versionValue = versionValue;
    }

    /**
     * The root is the outer rootLayout, not contentLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
