package com.lorvato.renviro.database.tables;

import org.litepal.crud.LitePalSupport;

/**
 * LitePal row of an older install that holds the signed-in user: id, name (the phone number), the
 * pay mark (1 = paid, ads removed) and the token.
 */
public class UserConfigTable extends LitePalSupport {
    private String userId;
    private String userName;
    private int removeAd;
    private String token;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getRemoveAd() {
        return removeAd;
    }

    public void setRemoveAd(int removeAd) {
        this.removeAd = removeAd;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
