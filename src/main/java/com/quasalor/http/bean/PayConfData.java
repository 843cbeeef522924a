/*
 * Holds payment settings: a member benefits text, a payment description, and prices for each
 * payment platform. Platform holds one Alipay and one Wechat price block. Both blocks have a price
 * and an original price, and only Alipay adds an activity text. Every class in the tree implements
 * Serializable, so the whole tree can go through Java serialization.
 */
package com.quasalor.http.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class PayConfData implements Serializable {
    /**
     * member_benefits and pay_desc have getters but no setters. They are filled only through the
     * serialized form.
     */
    @SerializedName("member_benefits")
    private String member_benefits;
    @SerializedName("pay_desc")
    private String pay_desc;
    /**
     * Platform is null when the "platform" key is missing, and so are its alipay and wechat
     * fields. Callers must null-check each level before reading a price.
     */
    @SerializedName("platform")
    private Platform platform;

    @Keep
    public static class Platform implements Serializable {
        @SerializedName("alipay")
        private Alipay alipay;
        @SerializedName("wechat")
        private Wechat wechat;

        /**
         * Only the Alipay block has activity_text. The Wechat block carries just the two prices.
         */
        @Keep
        public static class Alipay implements Serializable {
            @SerializedName("activity_text")
            private String activityText;
            /**
             * Prices are boxed Doubles, so a missing key gives null rather than 0.0.
             */
            @SerializedName("original_price")
            private Double originalPrice;
            @SerializedName("price")
            private Double price;

            public String getActivityText() {
                return this.activityText;
            }

            public Double getOriginalPrice() {
                return this.originalPrice;
            }

            public Double getPrice() {
                return this.price;
            }

            public void setActivityText(String str) {
                this.activityText = str;
            }

            public void setOriginalPrice(Double originalPrice) {
                this.originalPrice = originalPrice;
            }

            public void setPrice(Double price) {
                this.price = price;
            }
        }

        /**
         * Wechat has the same price keys as Alipay but no activity text.
         */
        @Keep
        public static class Wechat implements Serializable {
            @SerializedName("original_price")
            private Double originalPrice;
            @SerializedName("price")
            private Double price;

            public Double getOriginalPrice() {
                return this.originalPrice;
            }

            public Double getPrice() {
                return this.price;
            }

            public void setOriginalPrice(Double originalPrice) {
                this.originalPrice = originalPrice;
            }

            public void setPrice(Double price) {
                this.price = price;
            }
        }

        public Alipay getAlipay() {
            return this.alipay;
        }

        public Wechat getWechat() {
            return this.wechat;
        }

        public void setAlipay(Alipay alipay) {
            this.alipay = alipay;
        }

        public void setWechat(Wechat wechat) {
            this.wechat = wechat;
        }
    }

    /**
     * The getter names keep the underscore spelling of their fields.
     */
    public String getMember_benefits() {
        return this.member_benefits;
    }

    public String getPay_desc() {
        return this.pay_desc;
    }

    public Platform getPlatform() {
        return this.platform;
    }

    public void setPlatform(Platform platform) {
        this.platform = platform;
    }
}
