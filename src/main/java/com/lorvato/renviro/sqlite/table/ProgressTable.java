/*
 * Saves a snapshot of study progress: the new-word ratio, error rate and completion rate, stamped
 * with a formatted date and a millisecond time.
 */
package com.lorvato.renviro.sqlite.table;

import common.base.core.data.util.DateFormatUtils;

import java.util.Date;

import org.litepal.crud.LitePalSupport;

/**
 * @desc: 背单词的进度
 */
public class ProgressTable extends LitePalSupport {
    /**
     * Assigned by LitePal on save; there is no setter.
     */
    private long id;
    /**
     * Both stamps are taken when the object is built, so a snapshot saved later still carries its
     * construction time.
     */
    private String createDate = DateFormatUtils.format(new Date());
    private float newWordRatio = 0.0f;//新词比例
    private float errorRate = 0.0f;//错误率
    /**
     * All three rates start at zero until set, and nothing here limits their range.
     */
    private float doneRate = 0.0f;//完成率
    private long createTime = System.currentTimeMillis();

    public String getCreateDate() {
        return createDate;
    }

    public long getCreateTime() {
        return createTime;
    }

    public float getDoneRate() {
        return doneRate;
    }

    public float getErrorRate() {
        return errorRate;
    }

    public long getId() {
        return id;
    }

    public float getNewWordRatio() {
        return newWordRatio;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDoneRate(float doneRate) {
        this.doneRate = doneRate;
    }

    public void setErrorRate(float errorRate) {
        this.errorRate = errorRate;
    }

    public void setNewWordRatio(float newWordRatio) {
        this.newWordRatio = newWordRatio;
    }
}
