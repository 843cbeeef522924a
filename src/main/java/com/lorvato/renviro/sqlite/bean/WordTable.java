/*
 * Holds one vocabulary entry persisted through LitePal, with study flags, an error count, several
 * text fields and an update timestamp, and can be passed between Android components as a
 * Parcelable. Whether the word is collected is not a stored column: isCollect counts CollectTable
 * rows whose wordId equals this id and caches the answer in collect, and toggleCollect adds or
 * deletes those rows. update(long) stamps updateDate with the current time before delegating to
 * LitePal. The Parcel constructor and writeToParcel must keep the same field order, which differs
 * from the declaration order.
 */
package com.lorvato.renviro.sqlite.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.lorvato.renviro.sqlite.table.CollectTable;

import org.litepal.LitePal;
import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class WordTable extends LitePalSupport implements Parcelable {
    private boolean isEasy=false;
    private boolean isStudy=false;
    private boolean isShow=false;
    private int id;
    private int errorCount=0;
    private String studyDate;
    private String type;
    private String type1;
    private String type2;
    private String type3;
    private String type4;
    private String word;//单词
    private String wordLevel;//词汇难度等级
    private String meaning;
    private String soundMark;//音标
    private String structure;//词根/词缀
    private String explain;//英文解释
    private String translation;
    private String example;
    private String exampleTranslation;//例句翻译
    private String rootVariant;//词根变体
    private long updateDate;//更新日期
    /**
     * LitePal skips this field when mapping columns, so collect lives only in memory and in
     * parcels; the CollectTable rows hold the stored state.
     */
    @Column(ignore = true)
    private boolean collect=false;

    public WordTable() {
    }

    /**
     * Adding a field means inserting its read here at the same position as its write in
     * writeToParcel, otherwise every later value shifts.
     */
    public WordTable(Parcel in) {
        id = in.readInt();
        isEasy = in.readByte() != 0;
        isStudy = in.readByte() != 0;
        isShow = in.readByte() != 0;
        errorCount = in.readInt();
        studyDate = in.readString();
        type = in.readString();
        type1 = in.readString();
        type2 = in.readString();
        type3 = in.readString();
        type4 = in.readString();
        word = in.readString();
        wordLevel = in.readString();
        // rootVariant is read right after wordLevel, matching the write side rather than the
        // declaration order.
        rootVariant = in.readString();
        meaning = in.readString();
        soundMark = in.readString();
        structure = in.readString();
        explain = in.readString();
        translation = in.readString();
        example = in.readString();
        exampleTranslation = in.readString();
        updateDate = in.readLong();
        collect = in.readByte() != 0;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public String getExample() {
        return example;
    }

    public String getExampleTranslation() {
        return exampleTranslation;
    }

    public String getExplain() {
        return explain;
    }

    public int getId() {
        return id;
    }

    public String getMeaning() {
        return meaning;
    }

    public String getRootVariant() {
        return rootVariant;
    }

    public String getSoundMark() {
        return soundMark;
    }

    public String getStructure() {
        return structure;
    }

    public String getStudyDate() {
        return studyDate;
    }

    public String getTranslation() {
        return translation;
    }

    public String getType() {
        return type;
    }

    public String getType1() {
        return type1;
    }

    public String getType2() {
        return type2;
    }

    public String getType3() {
        return type3;
    }

    public String getType4() {
        return type4;
    }

    /**
     * Strips surrounding whitespace on read only, leaving the stored word unchanged; word must be
     * set first, since trim on null throws NullPointerException.
     */
    public String getWord() {
        return word.trim();
    }

    public String getWordLevel() {
        return wordLevel;
    }

    public boolean isCollect() {
        // Runs a database count on every call; for id 7 it counts rows where wordId = "7".
        int collectCount = LitePal.where("wordId = ?", String.valueOf(id)).count(CollectTable.class);
        // Overwrites whatever setCollect stored, so the field matches the database after each
        // call.
        collect=collectCount > 0;
        return collect;
    }

    /** Collects the word, or takes it out again: adds or removes its CollectTable row. */
    public void toggleCollect() {
        if (isCollect()) {
            // Deletes every matching row, so duplicate CollectTable rows for this word all go in
            // one toggle.
            LitePal.deleteAll(CollectTable.class, "wordId = ?", String.valueOf(id));
        } else {
            // Not collected yet, so a single new row with this word's id marks it collected; the
            // collect field still holds the old value until the next isCollect.
            CollectTable row = new CollectTable();
            row.setWordId(id);
            row.save();
        }
    }

    public boolean isEasy() {
        return isEasy;
    }

    public boolean isShow() {
        return isShow;
    }

    public boolean isStudy() {
        return isStudy;
    }

    /**
     * Sets only the in-memory value, which writeToParcel sends; the next isCollect replaces it
     * from the database.
     */
    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public void setEasy(boolean easy) {
        isEasy = easy;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public void setExample(String example) {
        this.example = example;
    }

    public void setExampleTranslation(String exampleTranslation) {
        this.exampleTranslation = exampleTranslation;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public void setRootVariant(String rootVariant) {
        this.rootVariant = rootVariant;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setSoundMark(String soundMark) {
        this.soundMark = soundMark;
    }

    public void setStructure(String structure) {
        this.structure = structure;
    }

    public void setStudy(boolean study) {
        isStudy = study;
    }

    public void setStudyDate(String studyDate) {
        this.studyDate = studyDate;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setType1(String type1) {
        this.type1 = type1;
    }

    public void setType2(String type2) {
        this.type2 = type2;
    }

    public void setType3(String type3) {
        this.type3 = type3;
    }

    public void setType4(String type4) {
        this.type4 = type4;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setWordLevel(String wordLevel) {
        this.wordLevel = wordLevel;
    }

    @NonNull
    @Override
    public String toString() {
        // Four lines: id, trimmed word, explain and translation; a null explain or translation
        // prints as "null".
        return getId()+"\n"+getWord()+"\n"+getExplain()+"\n"+getTranslation();
    }

    @Override
    public int update(long id) {
        // Stamps updateDate in milliseconds before the LitePal update, so every update through
        // this method refreshes it.
        updateDate=System.currentTimeMillis();
        return super.update(id);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeByte((byte) (isEasy ? 1 : 0));
        dest.writeByte((byte) (isStudy ? 1 : 0));
        dest.writeByte((byte) (isShow ? 1 : 0));
        dest.writeInt(errorCount);
        dest.writeString(studyDate);
        dest.writeString(type);
        dest.writeString(type1);
        dest.writeString(type2);
        dest.writeString(type3);
        dest.writeString(type4);
        dest.writeString(word);
        dest.writeString(wordLevel);
        dest.writeString(rootVariant);
        dest.writeString(meaning);
        dest.writeString(soundMark);
        dest.writeString(structure);
        dest.writeString(explain);
        dest.writeString(translation);
        dest.writeString(example);
        dest.writeString(exampleTranslation);
        dest.writeLong(updateDate);
        // Sends the collect flag as last cached by isCollect or setCollect, without a fresh query.
        dest.writeByte((byte) (collect ? 1 : 0));
    }

    /**
     * Required by Parcelable; rebuilds instances through the Parcel constructor and sizes arrays
     * for bulk reads.
     */
    public static final Creator<WordTable> CREATOR = new Creator<WordTable>() {
        @Override
        public WordTable createFromParcel(Parcel in) {
            return new WordTable(in);
        }

        @Override
        public WordTable[] newArray(int size) {
            return new WordTable[size];
        }
    };
}
