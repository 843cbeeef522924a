package com.lorvato.renviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvato.renviro.R;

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


    @NonNull
    public static FragmentBottomSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_bottom_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBottomSettingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.aboutItem;
            RightArrowIconLabel aboutItem = ViewBindings.findChildViewById(rootView, id);
            if (aboutItem == null) {
                break missingId;
            }

            id = R.id.cacheValue;
            TextView cacheValue = ViewBindings.findChildViewById(rootView, id);
            if (cacheValue == null) {
                break missingId;
            }

            id = R.id.dialogItem;
            RightArrowIconLabel dialogItem = ViewBindings.findChildViewById(rootView, id);
            if (dialogItem == null) {
                break missingId;
            }

            id = R.id.dialogValue;
            TextView dialogValue = ViewBindings.findChildViewById(rootView, id);
            if (dialogValue == null) {
                break missingId;
            }

            id = R.id.feedbackItem;
            RightArrowIconLabel feedbackItem = ViewBindings.findChildViewById(rootView, id);
            if (feedbackItem == null) {
                break missingId;
            }

            id = R.id.languageItem;
            RightArrowIconLabel languageItem = ViewBindings.findChildViewById(rootView, id);
            if (languageItem == null) {
                break missingId;
            }

            id = R.id.languageValue;
            TextView languageValue = ViewBindings.findChildViewById(rootView, id);
            if (languageValue == null) {
                break missingId;
            }

            id = R.id.logicItem;
            RightArrowIconLabel logicItem = ViewBindings.findChildViewById(rootView, id);
            if (logicItem == null) {
                break missingId;
            }

            id = R.id.logicValue;
            TextView logicValue = ViewBindings.findChildViewById(rootView, id);
            if (logicValue == null) {
                break missingId;
            }

            id = R.id.share_item;
            RightArrowIconLabel shareItem = ViewBindings.findChildViewById(rootView, id);
            if (shareItem == null) {
                break missingId;
            }

            id = R.id.targetItem;
            RightArrowIconLabel targetItem = ViewBindings.findChildViewById(rootView, id);
            if (targetItem == null) {
                break missingId;
            }

            id = R.id.targetValue;
            TextView targetValue = ViewBindings.findChildViewById(rootView, id);
            if (targetValue == null) {
                break missingId;
            }

            id = R.id.versionValue;
            TextView versionValue = ViewBindings.findChildViewById(rootView, id);
            if (versionValue == null) {
                break missingId;
            }

            return new FragmentBottomSettingBinding((LinearLayout) rootView, contentLayout, aboutItem, cacheValue, dialogItem, dialogValue, feedbackItem, languageItem, languageValue, logicItem, logicValue, shareItem, targetItem, targetValue, versionValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
