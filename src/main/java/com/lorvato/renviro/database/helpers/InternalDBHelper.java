package com.lorvato.renviro.database.helpers;

import com.lorvato.renviro.database.tables.UserConfigTable;

import org.litepal.LitePal;

/**
 * The older install's LitePal store of the signed-in user (UserConfigTable, one row).
 */
public class InternalDBHelper {

    public static void saveUserName(String userName, int payType, String id, String token) {
        UserConfigTable config = LitePal.findFirst(UserConfigTable.class);
        if (config == null) {
            config = new UserConfigTable();
        }
        config.setUserName(userName);
        config.setRemoveAd(payType);
        config.setUserId(id);
        config.setToken(token);
        config.save();
    }

    /** Clears the user's fields; the row stays. */
    public static void logout() {
        UserConfigTable config = LitePal.findFirst(UserConfigTable.class);
        if (config == null) {
            return;
        }
        config.setUserName(null);
        config.setRemoveAd(0);
        config.setUserId(null);
        config.setToken(null);
        config.save();
    }
}
