/*
 * Holds one word's learning record as a LitePal model: because the class extends LitePalSupport,
 * LitePal stores each instance as a row and each instance field as a column. Besides the word text
 * and id, it keeps three int fields, a learn date and wrong count, and a review counter. It also
 * keeps five numbered review slots, each pairing a date string with a wrong count. The accessors
 * only read and write fields, with no checks or derived values.
 */
package com.lorvato.renviro.database.tables;

import org.litepal.crud.LitePalSupport;

public class LearningDataTable extends LitePalSupport {
    /**
     * Field names double as column names under LitePal, so renaming one changes where the value is
     * stored.
     */
    private String word;
    private String wordId;

    private int list;
    private int simple;
    private int collect;


    /**
     * Dates are kept as plain strings and nothing here fixes their format, so callers that compare
     * or parse them must agree on one.
     */
    private String learnDate;
    /**
     * Starts at 0 on a new instance, and no code here ties this count to which of the numbered
     * review slots are filled.
     */
    private int reviewTimes;

    /**
     * Review slots 1 to 5 are separate columns; until set, a slot's date stays null and its
     * matching wrong count stays 0.
     */
    private String reviewDate1;
    private String reviewDate2;
    private String reviewDate3;
    private String reviewDate4;
    private String reviewDate5;

    private int learnWrong;
    private int reviewWrong1;
    private int reviewWrong2;
    private int reviewWrong3;
    private int reviewWrong4;
    private int reviewWrong5;

    public int getCollect() {
        return collect;
    }

    public String getLearnDate() {
        return learnDate;
    }

    public int getLearnWrong() {
        return learnWrong;
    }

    public int getList() {
        return list;
    }

    public String getReviewDate1() {
        return reviewDate1;
    }

    public String getReviewDate2() {
        return reviewDate2;
    }

    public String getReviewDate3() {
        return reviewDate3;
    }

    public String getReviewDate4() {
        return reviewDate4;
    }

    public String getReviewDate5() {
        return reviewDate5;
    }

    public int getReviewTimes() {
        return reviewTimes;
    }

    public int getReviewWrong1() {
        return reviewWrong1;
    }

    public int getReviewWrong2() {
        return reviewWrong2;
    }

    public int getReviewWrong3() {
        return reviewWrong3;
    }

    public int getReviewWrong4() {
        return reviewWrong4;
    }

    public int getReviewWrong5() {
        return reviewWrong5;
    }

    public int getSimple() {
        return simple;
    }

    public String getWord() {
        return word;
    }

    public String getWordId() {
        return wordId;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public void setLearnDate(String learnDate) {
        this.learnDate = learnDate;
    }

    public void setLearnWrong(int learnWrong) {
        this.learnWrong = learnWrong;
    }

    public void setList(int list) {
        this.list = list;
    }

    public void setReviewDate1(String reviewDate1) {
        this.reviewDate1 = reviewDate1;
    }

    public void setReviewDate2(String reviewDate2) {
        this.reviewDate2 = reviewDate2;
    }

    public void setReviewDate3(String reviewDate3) {
        this.reviewDate3 = reviewDate3;
    }

    public void setReviewDate4(String reviewDate4) {
        this.reviewDate4 = reviewDate4;
    }

    public void setReviewDate5(String reviewDate5) {
        this.reviewDate5 = reviewDate5;
    }

    public void setReviewTimes(int reviewTimes) {
        this.reviewTimes = reviewTimes;
    }

    public void setReviewWrong1(int reviewWrong1) {
        this.reviewWrong1 = reviewWrong1;
    }

    public void setReviewWrong2(int reviewWrong2) {
        this.reviewWrong2 = reviewWrong2;
    }

    public void setReviewWrong3(int reviewWrong3) {
        this.reviewWrong3 = reviewWrong3;
    }

    public void setReviewWrong4(int reviewWrong4) {
        this.reviewWrong4 = reviewWrong4;
    }

    public void setReviewWrong5(int reviewWrong5) {
        this.reviewWrong5 = reviewWrong5;
    }

    public void setSimple(int simple) {
        this.simple = simple;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setWordId(String wordId) {
        this.wordId = wordId;
    }
}
