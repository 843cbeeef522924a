package lib.app.core.activity;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorvato.renviro.activity.LoginActivity;
import com.quasalor.http.bean.UserBean;

import core.module.base.net.ResultCallbackAdapter;
import session.UserSession;
import toast.ToastUtil;

/**
 * The older login page's password login: a signed-in account is kept in the session and the page
 * closes; otherwise the server's message shows.
 */
public final class LoginResponseListener implements ResultCallbackAdapter.ResultListener {
    public final LoginActivity.LoginTask task;

    public LoginResponseListener(LoginActivity.LoginTask task) {
        this.task = task;
    }

    @Override
    public void onResult(int status, String msg, String body) {
        task.loadingDialog.dismiss();
        Activity activity = task.loadingDialog.getOwnerActivity();
        ToastUtil.show(activity, msg);
        if (status == 200) {
            JsonObject json = new Gson().fromJson(body, JsonObject.class);
            UserBean user = new Gson().fromJson(json.get("data"), UserBean.class);
            if (user != null) {
                UserSession.saveUser(user.toBean());
            }
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public void onError(Exception e) {
        task.loadingDialog.dismiss();
        ToastUtil.show(task.loadingDialog.getOwnerActivity(), "网络请求失败，请检查设备网络是否正常");
    }
}
