package com.lorvato.renviro.module.setting.activity;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.quasalor.bean.LocalUser;
import com.lorvato.renviro.databinding.ActivityFeedbackBinding;

import kotlinx.coroutines.f_2;

import toast.ToastUtil;

import session.UserSession;

public final class FeedbackSubmitClickListener implements View.OnClickListener {

    public final FeedbackActivity activity;

    public FeedbackSubmitClickListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public final void onClick(View view) {
        int mode = FeedbackActivity.DEFAULT_MODE;
        LocalUser user = UserSession.loadUser();
        // Without a logged-in user, nothing is read or sent.
        if (user == null) {
            ToastUtil.showGlobal("请登录后反馈");
            return;
        }
        FeedbackActivity feedbackActivity = this.activity;
        // String.valueOf turns a null text into the string "null" instead of throwing.
        String content = String.valueOf(((ActivityFeedbackBinding) feedbackActivity.getBinding()).feedbackEditText.getText());
        // Text for which m_2.x returns true is not submitted, and the user is prompted instead.
        if (kotlin.text.m_2.x(content)) {
            ToastUtil.showGlobal("请输入内容后提交");
        } else {
            f_2.a(LifecycleOwnerKt.getLifecycleScope(feedbackActivity), null, null,
                    new FeedbackActivity$submit$1(feedbackActivity, content, user, null), 3);
        }
    }
}
