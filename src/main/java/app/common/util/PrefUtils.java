package app.common.util;

import android.content.Context;

import com.lorvato.renviro.common.bean.UserBean;
import com.quasalor.bean.LocalUser;

import org.litepal.LitePalApplication;

import session.UserSession;
import toast.ToastUtil;

/**
 * The older screens' store: the signed-in user as their user bean (null when nobody is signed in);
 * the oldest start screens' "config" preferences: whether the app is used as a visitor (the splash
 * page then goes straight to the main screen, as it does on the first start) and which one-time
 * tips were shown; and the on/off settings of the "setting" preferences (sound, voice, vibration),
 * off until set.
 */
public final class PrefUtils {
    public static Context appContext = LitePalApplication.getContext();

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

    public static void showToast(String message) {
        ToastUtil.show(message);
    }

    public static void setVisitor(boolean visitor) {
        appContext.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("visitors", visitor).apply();
    }

    /** True the first time a tip of this type is asked about, false ever after. */
    public static boolean shouldShowTip(int type) {
        String key = "tip_shown_" + type;
        if (appContext.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean(key, false)) {
            return false;
        }
        appContext.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean(key, true).apply();
        return true;
    }

    public static boolean getBoolean(Context context, String key) {
        return context.getSharedPreferences("setting", Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
