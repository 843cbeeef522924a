/*
 * Room entity for the "word" table: each field is stored in its own column, and wordId is the
 * primary key. Rows go in and out through the getters and setters. toString joins every field into
 * one readable string. The class implements Serializable, so whole rows can go through Java
 * serialization.
 */
package com.quasalor.db.dict.tables;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "word")
public class RoomWordTable implements Serializable {
    /**
     * The key is declared non-null and starts as an empty string. A row saved without calling
     * setWordId therefore gets the key "", and two such rows share the same key.
     */
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "id")
    private String wordId="";
    /**
     * Except for "id", each column name is the same as its field name.
     */
    @ColumnInfo(name = "type")
    private String type;
    @ColumnInfo(name = "word")
    private String word;//单词
    @ColumnInfo(name = "level")
    private String level;
    /**
     * Room reads and writes each column through the getter and setter that match its field.
     */
    @ColumnInfo(name = "rootvariant")
    private String rootvariant;//词根变形
    @ColumnInfo(name = "etymology")
    private String etymology;//词源
    @ColumnInfo(name = "meaning")
    private String meaning;//词义说明
    @ColumnInfo(name = "soundmark")
    private String soundmark;//音标
    @ColumnInfo(name = "structure")
    private String structure;//结构
    /**
     * The column is named "explain", unlike the field translated at 120.
     */
    @ColumnInfo(name = "explain")
    private String explain;//解释
    @ColumnInfo(name = "translation")
    private String translation;//翻译

    public String getEtymology() {
        return etymology;
    }

    public String getExplain() {
        return explain;
    }

    public String getLevel() {
        return level;
    }

    public String getMeaning() {
        return meaning;
    }

    public String getRootvariant() {
        return rootvariant;
    }

    public String getSoundmark() {
        return soundmark;
    }

    public String getStructure() {
        return structure;
    }

    public String getTranslation() {
        return translation;
    }

    public String getType() {
        return type;
    }

    public String getWord() {
        return word;
    }

    public String getWordId() {
        return wordId;
    }

    public void setEtymology(String etymology) {
        this.etymology = etymology;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public void setRootvariant(String rootvariant) {
        this.rootvariant = rootvariant;
    }

    public void setSoundmark(String soundmark) {
        this.soundmark = soundmark;
    }

    public void setStructure(String structure) {
        this.structure = structure;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWord(String word) {
        this.word = word;
    }

    /**
     * Pass a non-null value here, because the column is the primary key and is declared NonNull.
     */
    public void setWordId(String wordId) {
        this.wordId = wordId;
    }

    @Override
    public String toString() {
        // The label is "WordTable", not the class name. Unset fields are printed as 'null' inside
        // the quotes.
        return "WordTable{" +
                "wordId='" + wordId + '\'' +
                ", type='" + type + '\'' +
                ", word='" + word + '\'' +
                ", level='" + level + '\'' +
                ", rootvariant='" + rootvariant + '\'' +
                ", etymology='" + etymology + '\'' +
                ", meaning='" + meaning + '\'' +
                ", soundmark='" + soundmark + '\'' +
                ", structure='" + structure + '\'' +
                ", explain='" + explain + '\'' +
                ", translation='" + translation + '\'' +
                '}';
    }
}
