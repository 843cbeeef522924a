package app.common.util;

import android.content.Context;

import com.lorvato.renviro.common.bean.UserBean;

import org.litepal.LitePalApplication;

import toast.ToastUtil;

/**
 * The oldest start screens' store (the "config" preferences): whether the app is used as a visitor
 * (the splash page then goes straight to the main screen, as it does on the first start), which
 * one-time tips were shown, and the signed-in user as the older screens see it.
 */
public final class PrefUtils {
    public static Context appContext = LitePalApplication.getContext();

    private PrefUtils() {
    }

    public static UserBean.AppUserBean getUser() {
        return app.shared.util.PrefUtils.getUser();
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
}
