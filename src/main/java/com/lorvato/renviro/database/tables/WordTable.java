package com.lorvato.renviro.database.tables;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * LitePal row of the word table of an older install: a word of the dictionary by its wordId, with
 * the learned, collected and simple marks (0/1) that the backup saves and restores.
 */
public class WordTable extends LitePalSupport implements Serializable {
    private long id;
    private String wordId;
    private String type;
    private String type1;
    private String type2;
    private String word;
    private String level;
    private String rootvariant;
    private String etymology;
    private String meaning;
    private String soundmark;
    private String structure;
    private String explain;
    private String translation;
    private int isLearned;
    private int isCollect;
    private int isSimple;

    public long getId() {
        return id;
    }

    public String getWordId() {
        return wordId;
    }

    public void setWordId(String wordId) {
        this.wordId = wordId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType1() {
        return type1;
    }

    public String getType2() {
        return type2;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getRootvariant() {
        return rootvariant;
    }

    public void setRootvariant(String rootvariant) {
        this.rootvariant = rootvariant;
    }

    public String getEtymology() {
        return etymology;
    }

    public void setEtymology(String etymology) {
        this.etymology = etymology;
    }

    public String getMeaning() {
        return meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public String getSoundmark() {
        return soundmark;
    }

    public void setSoundmark(String soundmark) {
        this.soundmark = soundmark;
    }

    public String getStructure() {
        return structure;
    }

    public void setStructure(String structure) {
        this.structure = structure;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public int getIsLearned() {
        return isLearned;
    }

    public void setIsLearned(int isLearned) {
        this.isLearned = isLearned;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getIsSimple() {
        return isSimple;
    }

    public void setIsSimple(int isSimple) {
        this.isSimple = isSimple;
    }
}
