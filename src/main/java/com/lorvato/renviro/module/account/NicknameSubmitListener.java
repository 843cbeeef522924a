/*
 * When the submit view is clicked, reads the nickname field. Blank text shows a toast. Any other
 * text goes to launchNicknameSubmit together with the activity and its lifecycle scope.
 */
package com.lorvato.renviro.module.account;

import android.text.Editable;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.lorvato.renviro.databinding.ActivityNicknameChangeBinding;

import toast.ToastUtil;

import kotlin.text.StringsKt;

/**
 * 提交修改后的昵称
 */
public final class NicknameSubmitListener implements View.OnClickListener {
    public final NicknameChangeActivity activity;

    public NicknameSubmitListener(NicknameChangeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final NicknameChangeActivity activity = this.activity;
        final Editable text = ((ActivityNicknameChangeBinding) activity.getBinding()).nicknameEditText.getText();
        // A null Editable becomes an empty string, so it takes the blank-input path below.
        final String nickname = text != null ? text.toString() : "";
        // isBlank treats whitespace-only input such as "   " as empty; non-blank text is passed on
        // without trimming.
        if (StringsKt.isBlank(nickname)) {
            ToastUtil.show("昵称不能为空");
        } else {
            // Submits the nickname in the activity's lifecycle scope, which is cancelled when the
            // activity is destroyed.
            NicknameSubmitKt.launchNicknameSubmit(LifecycleOwnerKt.getLifecycleScope(activity), nickname, activity);
        }
    }

}
