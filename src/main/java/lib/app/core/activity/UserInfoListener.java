package lib.app.core.activity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorvato.renviro.activity.MainActivity;
import com.lorvato.renviro.common.bean.UserBean;

import core.module.base.net.ResultCallbackAdapter;

/** The signed-in user as the server has it: the oldest main screen's drawer shows the phone number. */
public final class UserInfoListener implements ResultCallbackAdapter.ResultListener {
    public final MainActivity activity;

    public UserInfoListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int status, String msg, String body) {
        if (status != 200) {
            return;
        }
        JsonObject json = new Gson().fromJson(body, JsonObject.class);
        UserBean.AppUserBean user = new Gson().fromJson(json.get("data"), UserBean.AppUserBean.class);
        if (user != null && user.getUserPhone() != null) {
            activity.userphone.setText(user.getUserPhone());
        }
    }

    @Override
    public void onError(Exception e) {
    }
}
