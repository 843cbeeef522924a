/*
 * Holds a user record that Gson fills from JSON: the outer object pairs a nested AppUserBean with
 * two top-level counters, days and wordsNum, and the nested class carries account and study-target
 * fields. Every field is public and most also have getter and setter pairs, so callers may use
 * either route. @SerializedName maps the JSON keys userphone, ctime and password onto differently
 * named Java fields, while every other field is matched by its own name.
 */
package com.lorvato.renviro.bean;

import com.google.gson.annotations.SerializedName;

public class UserBean {

    public AppUserBean appUser;

    public int days ;

    public int wordsNum ;

    public AppUserBean getAppUser() {
        return appUser;
    }

    public void setAppUser(AppUserBean appUser) {
        this.appUser = appUser;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getWordsNum() {
        return wordsNum;
    }

    public void setWordsNum(int wordsNum) {
        this.wordsNum = wordsNum;
    }

    /**
     * Being static, this class can be created without an enclosing UserBean instance.
     */
    public static class AppUserBean {

        public String id;
        @SerializedName("userphone")
        public String userPhone;
        @SerializedName("ctime")
        public String createTime;
        @SerializedName("password")
        public String passWord;
        public String target;
        public String targetTime;
        public int status;
        /**
         * These days and wordNum counters are separate fields from the outer days and wordsNum,
         * and nothing in this class copies values between them.
         */
        public int days;
        public int wordNum;
        public int wordNumToday;
        // 1 表示付费用户
        public int isPay ;

        /**
         * Paid status is true only when isPay is exactly 1, so 0, a key absent from the JSON
         * (which leaves the int at 0), or any other value such as 2 all give false.
         */
        public boolean isPay() {
            return isPay == 1;
        }

        public int getIsPay() {
            return isPay;
        }

        public void setIsPay(int isPay) {
            this.isPay = isPay;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserPhone() {
            return userPhone;
        }

        /**
         * The token has a getter but no setter here, so it can only be filled by deserialization
         * or by writing the public field directly.
         */
        public String token;

        public String getToken() {
            return token;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPassWord() {
            return passWord;
        }

        public void setPassWord(String passWord) {
            this.passWord = passWord;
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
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
}
