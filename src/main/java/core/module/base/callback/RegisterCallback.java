package core.module.base.callback;

import com.lorvato.renviro.activity.RegisterActivity;
import com.lorvato.renviro.common.widget.LoadingDialog;

import core.module.base.net.ResultCallbackAdapter;
import toast.ToastUtil;

/**
 * Registration or password change of the register page: shows the server's answer and closes the
 * page when it went through.
 */
public final class RegisterCallback implements ResultCallbackAdapter.ResultListener {
    public final RegisterActivity activity;
    public final LoadingDialog dialog;

    public RegisterCallback(RegisterActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResult(int status, String msg, String body) {
        dialog.dismiss();
        ToastUtil.show(activity, msg);
        if (status == 200) {
            activity.finish();
        }
    }

    @Override
    public void onError(Exception e) {
        dialog.dismiss();
        ToastUtil.show(activity, "网络请求失败，请检查设备网络是否正常");
    }
}
