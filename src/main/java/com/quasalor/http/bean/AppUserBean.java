/*
 * Plain holder of one user's account and study-progress values, read and written through matching
 * getters and setters. It implements Serializable, so the whole object, including password and
 * token, can go through Java serialization. The int fields read 0 until they are set, so a zero
 * cannot be told apart from a value that was never set.
 */
package com.quasalor.http.bean;

import java.io.Serializable;

public class AppUserBean implements Serializable {
    /**
     * Kept as a raw string; no date parsing is done here.
     */
    private String ctime;
    private int days;
    private String id;
    /**
     * Stored as an int flag; this class gives no meaning to its values.
     */
    private int isPay;
    /**
     * Not marked transient, so it is written out whenever the object is serialized.
     */
    private String password;
    private int status;
    private String target;
    private String targetTime;
    /**
     * Not marked transient, so it is written out along with the other fields.
     */
    private String token;
    private String userphone;
    /**
     * No rule here ties this total to wordNumToday.
     */
    private int wordNum;
    /**
     * Nothing in this class resets it.
     */
    private int wordNumToday;

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsPay() {
        return isPay;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTargetTime() {
        return targetTime;
    }

    public void setTargetTime(String targetTime) {
        this.targetTime = targetTime;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserphone() {
        return userphone;
    }

    public void setUserphone(String userphone) {
        this.userphone = userphone;
    }

    public int getWordNum() {
        return wordNum;
    }

    public void setWordNum(int wordNum) {
        this.wordNum = wordNum;
    }

    public int getWordNumToday() {
        return wordNumToday;
    }

    public void setWordNumToday(int wordNumToday) {
        this.wordNumToday = wordNumToday;
    }
}
