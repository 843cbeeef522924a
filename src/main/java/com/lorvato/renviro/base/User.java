package com.lorvato.renviro.base;

/**
 * The signed-in user as UserManager reads it from UserConfigTable.
 */
public class User {
    private final String userId;
    private final String userName;
    private final int payType;
    private final String token;

    public User(String userId, String userName, int payType, String token) {
        this.userId = userId;
        this.userName = userName;
        this.payType = payType;
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /** 1 marks a paying user, as the server's isPay. */
    public boolean isPay() {
        return payType == 1;
    }

    public String getToken() {
        return token;
    }
}
