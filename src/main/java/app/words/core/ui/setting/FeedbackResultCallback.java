package app.words.core.ui.setting;

import com.lorvato.renviro.activity.setting.UserFeedBackActivity;

import core.module.base.net.ResultCallbackAdapter;
import toast.ToastUtil;

/** The feedback page's submit: shows the server's answer and closes the page once it is taken. */
public final class FeedbackResultCallback implements ResultCallbackAdapter.ResultListener {
    public final UserFeedBackActivity activity;

    public FeedbackResultCallback(UserFeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int status, String msg, String body) {
        ToastUtil.show(activity, msg);
        if (status == 200) {
            activity.finish();
        }
    }

    @Override
    public void onError(Exception e) {
        ToastUtil.show(activity, "网络请求失败，请检查设备网络是否正常");
    }
}
