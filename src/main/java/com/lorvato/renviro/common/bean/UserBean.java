/*
 * Gson target for a user payload. The outer object carries a days count, a wordsNum count and a
 * nested appUser record. AppUserBean maps the server's lowercase keys (userphone, password, ctime)
 * onto camel-case fields through SerializedName, and unannotated fields match JSON keys by their
 * exact names.
 */
package com.lorvato.renviro.common.bean;

import com.google.gson.annotations.SerializedName;

public class UserBean {

    /**
     * An int, so a missing key leaves 0 and cannot be told apart from a real zero.
     */
    private int days;
    /**
     * Stays null if the payload has no appUser object, so callers reading through it must check.
     */
    private AppUserBean appUser;
    private int wordsNum;

    public AppUserBean getAppUser() {
        return appUser;
    }

    public int getDays() {
        return days;
    }

    public int getWordsNum() {
        return wordsNum;
    }

    public void setAppUser(AppUserBean appUser) {
        this.appUser = appUser;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setWordsNum(int wordsNum) {
        this.wordsNum = wordsNum;
    }

    /**
     * Static nested class, so Gson can build it without an enclosing UserBean instance.
     */
    public static class AppUserBean {
        private String id;
        @SerializedName("userphone")
        private String userPhone;
        @SerializedName("password")
        private String passWord;
        private int days;
        private String target;
        private String targetTime;
        /**
         * Kept as the raw string from the server; no date parsing happens here.
         */
        @SerializedName("ctime")
        private String createTime;

        private int wordNum;
        /**
         * Raw int flag; isPay() below reads it as a boolean.
         */
        private int isPay;
        private int status;
        private int wordNumToday;

        public String getCreateTime() {
            return createTime;
        }

        public int getDays() {
            return days;
        }

        public String getId() {
            return id;
        }

        public int getIsPay() {
            return isPay;
        }

        public String getPassWord() {
            return passWord;
        }

        public int getStatus() {
            return status;
        }

        public String getTarget() {
            return target;
        }

        public String getTargetTime() {
            return targetTime;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public int getWordNum() {
            return wordNum;
        }

        public int getWordNumToday() {
            return wordNumToday;
        }

        /**
         * Only the value 1 counts as paid; 0, 2 or any other number gives false.
         */
        public boolean isPay() {
            return isPay == 1;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsPay(int isPay) {
            this.isPay = isPay;
        }

        public void setPassWord(String passWord) {
            this.passWord = passWord;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public void setTargetTime(String targetTime) {
            this.targetTime = targetTime;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public void setWordNum(int wordNum) {
            this.wordNum = wordNum;
        }

        public void setWordNumToday(int wordNumToday) {
            this.wordNumToday = wordNumToday;
        }
    }
}
