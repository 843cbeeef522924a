package app.shared.util;

import android.content.Context;

import com.lorvato.renviro.common.bean.UserBean;
import com.quasalor.bean.LocalUser;

import session.UserSession;

/**
 * The older screens' account and switch store: the signed-in user as their user bean (null when
 * nobody is signed in), and the on/off settings of the "setting" preferences (sound, voice,
 * vibration), off until set.
 */
public final class PrefUtils {
    private PrefUtils() {
    }

    public static UserBean.AppUserBean getUser() {
        LocalUser user = UserSession.loadUser();
        if (user == null) {
            return null;
        }
        UserBean.AppUserBean bean = new UserBean.AppUserBean();
        bean.setId(user.userId);
        bean.setUserPhone(user.phone);
        bean.setIsPay(user.isPay() ? 1 : 0);
        return bean;
    }

    public static boolean getBoolean(Context context, String key) {
        return context.getSharedPreferences("setting", Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
