/*
 * Reads the signed-in user from the first UserConfigTable row on every call, with no caching, and
 * answers login, id and ad questions from it; saving and logout go through InternalDBHelper.
 */
package com.lorvato.renviro.manager;

import com.lorvato.renviro.base.User;
import com.lorvato.renviro.database.helpers.InternalDBHelper;
import com.lorvato.renviro.database.tables.UserConfigTable;
import com.lorvato.renviro.bean.UserBean;

import org.litepal.LitePal;

public class UserManager {
    public static User user(){
        UserConfigTable userConfigTable = LitePal.findFirst(UserConfigTable.class);
        // A missing row, or a null or empty id or user name, counts as logged out; a null token
        // becomes an empty string so callers can call isEmpty on it.
        if (userConfigTable == null ||
                userConfigTable.getUserId() == null||
                userConfigTable.getUserName() == null||
                userConfigTable.getUserName().isEmpty() ||
                userConfigTable.getUserId().isEmpty()
        ){
            return null;
        }
        return new User(userConfigTable.getUserId(),
                userConfigTable.getUserName(),userConfigTable.getRemoveAd(),
                userConfigTable.getToken() == null ? "" : userConfigTable.getToken());
    }

    public static String getUID(){
        User user = user();
        return user == null ? "" : user.getUserId();
    }

    public static boolean isLogin(){
        return user() != null;
    }

    public static boolean adIsRemove(){
        User user = user();
        // With no user the answer is true, so ads count as removed for logged-out users as well as
        // for paying ones.
        return user == null || user.isPay();
    }

    public static void verifyUserToken(){
        // Runs off the calling thread and returns nothing, so callers cannot tell when or whether
        // logout happened; a stored null token also reads as empty here and logs out.
        new Thread(() -> {
            User user = user();
            if (user == null){
                return;
            }
            String token = user.getToken();
            if (token.isEmpty()){
                logOut();
            }
        }).start();
    }

    public static void saveUser(String userName,int payType,String id,String token){
        InternalDBHelper.saveUserName(userName, payType,id,token);
    }

    public static void logOut(){
        InternalDBHelper.logout();
    }

    public static void saveUser(UserBean.AppUserBean appUser) {
        String id = appUser.getId();
        String userPhone = appUser.getUserPhone();
        int isPay = appUser.getIsPay();
        String token = appUser.getToken();
        // The phone number is stored as the user name and isPay as the pay type.
        saveUser(userPhone,isPay,id,token);
    }
}
