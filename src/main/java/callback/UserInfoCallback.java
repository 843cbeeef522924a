package callback;

import android.view.View;

import androidx.annotation.NonNull;

import com.lorvato.renviro.http.RequestManager;
import com.lorvato.renviro.module.vip.ActivityVip;
import com.quasalor.http.bean.UserBean;

import session.UserSession;

/**
 * The signed-in user's account on the VIP screen: stores it in the session, and a member gets no
 * pay button.
 */
public final class UserInfoCallback implements RequestManager.OnHttpListener<UserBean> {
    public final ActivityVip activity;

    public UserInfoCallback(ActivityVip activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
    }

    @Override
    public void onSuccess(int code, @NonNull String msg, UserBean data) {
        if (code != 200 || data == null) {
            return;
        }
        UserSession.saveUser(data.toBean());
        if (data.toBean().isPay()) {
            activity.payButton.setVisibility(View.GONE);
        }
    }
}
