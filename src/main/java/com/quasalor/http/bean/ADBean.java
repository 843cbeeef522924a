/*
 * A response holder with a status code, a message and a nested DataBean of ad settings. It also
 * has two static flags for banner and splash ads. Every field and accessor is plain. @Keep keeps
 * the classes and their members through code shrinking.
 */
package com.quasalor.http.bean;

import androidx.annotation.Keep;

@Keep
public class ADBean {
    /**
     * BANNER and SPLASH are static, so one value is shared by the whole process. They are separate
     * from any DataBean's banner and splash fields, and both start as true.
     */
    public static boolean BANNER = true;
    public static boolean SPLASH = true;
    private DataBean data;
    private String msg;
    private int status;

    /**
     * DataBean holds the ad settings inside the response: an ad type, whether to download
     * automatically, and whether banner and splash ads are on.
     */
    @Keep
    public static class DataBean {
        private int adType;
        private boolean autoDownload;
        private boolean banner;
        private boolean splash;

        public int getAdType() {
            return this.adType;
        }

        public boolean isAutoDownload() {
            return this.autoDownload;
        }

        public boolean isBanner() {
            return this.banner;
        }

        public boolean isSplash() {
            return this.splash;
        }

        public void setAdType(int i) {
            this.adType = i;
        }

        public void setAutoDownload(boolean autoDownload) {
            this.autoDownload = autoDownload;
        }

        public void setBanner(boolean banner) {
            this.banner = banner;
        }

        public void setSplash(boolean splash) {
            this.splash = splash;
        }
    }

    public DataBean getData() {
        return this.data;
    }

    public String getMsg() {
        return this.msg;
    }

    public int getStatus() {
        return this.status;
    }

    public void setData(DataBean dataBean) {
        this.data = dataBean;
    }

    public void setMsg(String str) {
        this.msg = str;
    }

    public void setStatus(int i) {
        this.status = i;
    }
}
