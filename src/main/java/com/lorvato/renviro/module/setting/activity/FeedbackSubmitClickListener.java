/*
 * Checks and submits feedback on click. It requires a saved user and non-blank text from the
 * feedback screen's input field, and shows a toast for whichever check fails first. When both
 * pass, it hands the text and the user to the activity's submit.
 */
package com.lorvato.renviro.module.setting.activity;

import android.view.View;

import com.quasalor.bean.LocalUser;
import com.lorvato.renviro.databinding.ActivityFeedbackBinding;


import toast.ToastUtil;

import session.UserSession;

public final class FeedbackSubmitClickListener implements View.OnClickListener {

    public final FeedbackActivity activity;

    public FeedbackSubmitClickListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public final void onClick(View view) {
        // The login check runs before the text is read, so a logged-out user sees the login prompt
        // even when the field is empty.
        LocalUser user = UserSession.loadUser();
        if (user == null) {
            ToastUtil.show("请登录后反馈");
            return;
        }
        FeedbackActivity feedbackActivity = this.activity;
        String content = String.valueOf(((ActivityFeedbackBinding) feedbackActivity.getBinding()).feedbackEditText.getText());
        // Blank text is not submitted, and the user is prompted instead.
        if (kotlin.text.StringsKt.isBlank(content)) {
            ToastUtil.show("请输入内容后提交");
        } else {
            feedbackActivity.submit(content, user);
        }
    }
}
