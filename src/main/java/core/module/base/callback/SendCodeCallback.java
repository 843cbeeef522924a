package core.module.base.callback;

import com.lorvato.renviro.activity.RegisterActivity;

import core.module.base.net.ResultCallbackAdapter;
import toast.ToastUtil;

/** The register page's code request: shows the server's answer and, once sent, starts the countdown. */
public final class SendCodeCallback implements ResultCallbackAdapter.ResultListener {
    public final RegisterActivity activity;

    public SendCodeCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int status, String msg, String body) {
        ToastUtil.show(activity, msg);
        if (status == 200 && activity.countDownTimer != null) {
            activity.countDownTimer.start();
        }
    }

    @Override
    public void onError(Exception e) {
        ToastUtil.show(activity, "网络请求失败，请检查设备网络是否正常");
    }
}
