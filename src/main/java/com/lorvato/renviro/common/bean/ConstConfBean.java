/*
 * Holds two settings that Gson reads from the JSON keys pdf_switch and taobao_shop.
 */
package com.lorvato.renviro.common.bean;

import com.google.gson.annotations.SerializedName;

public class ConstConfBean {

    @SerializedName("pdf_switch")
    private Boolean pdfSwitch;// pdf开关
    @SerializedName("taobao_shop")
    private String taoBaoShop; // 淘宝链接

    /**
     * The field is boxed, so this returns null rather than false when the key is absent, and
     * unboxing that null throws.
     */
    public Boolean getPdfSwitch() {
        return pdfSwitch;
    }

    public String getTaoBaoShop() {
        return taoBaoShop;
    }

    public void setPdfSwitch(Boolean pdfSwitch) {
        this.pdfSwitch = pdfSwitch;
    }

    public void setTaoBaoShop(String taoBaoShop) {
        this.taoBaoShop = taoBaoShop;
    }
}
