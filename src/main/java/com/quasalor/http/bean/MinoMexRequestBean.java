/*
 * Holds one word entry for the dictionary service: the word, a title, a full-data flag and a list
 * of meaning groups. Each Meanings group has a summary meaning and a list of Meaning items. Each
 * item carries a phrase, an example sentence, their translations, a location, a type and a year.
 * SerializedName ties each field to its JSON key, so renaming a Java field leaves the wire format
 * alone.
 */
package com.quasalor.http.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Keep
public class MinoMexRequestBean {
    /**
     * This field is a boxed Boolean, so it stays null when the key is missing. It can be read
     * through getFullData but has no setter.
     */
    @SerializedName("is_full_data")
    private Boolean isFullData;
    /**
     * Each Meanings group holds one summary meaning and its detailed Meaning items under "list".
     */
    @SerializedName("meanings")
    private List<Meanings> meanings;
    @SerializedName("title")
    private String title;
    @SerializedName("word")
    private String word;

    /**
     * Meanings and Meaning implement Serializable, but the outer bean does not. Only the lists can
     * go through Java serialization by themselves.
     */
    @Keep
    public static class Meanings implements Serializable {
        @SerializedName("list")
        private List<Meaning> list;
        @SerializedName("meaning")
        private String meaning;

        /**
         * A "meaning" key appears at both levels. Here it is the meaning of one item, while
         * Meanings.meaning is the summary for its group.
         */
        public static class Meaning implements Serializable {
            @SerializedName("location")
            private String location;
            @SerializedName("meaning")
            private String meaning;
            @SerializedName("phrase")
            private String phrase;
            @SerializedName("phraseTrans")
            private String phraseTrans;
            @SerializedName("sentence")
            private String sentence;
            @SerializedName("sentenceTrans")
            private String sentenceTrans;
            @SerializedName("type")
            private String type;
            /**
             * The year is an Integer, so it is null when the JSON has no year. Unboxing it to int
             * without a null check would throw.
             */
            @SerializedName("year")
            private Integer year;

            public String getLocation() {
                return this.location;
            }

            public String getMeaning() {
                return this.meaning;
            }

            public String getPhrase() {
                return this.phrase;
            }

            public String getPhraseTrans() {
                return this.phraseTrans;
            }

            public String getSentence() {
                return this.sentence;
            }

            public String getSentenceTrans() {
                return this.sentenceTrans;
            }

            public String getType() {
                return this.type;
            }

            public Integer getYear() {
                return this.year;
            }

            public void setLocation(String str) {
                this.location = str;
            }

            public void setMeaning(String str) {
                this.meaning = str;
            }

            public void setPhrase(String str) {
                this.phrase = str;
            }

            public void setPhraseTrans(String str) {
                this.phraseTrans = str;
            }

            public void setSentence(String str) {
                this.sentence = str;
            }

            public void setSentenceTrans(String str) {
                this.sentenceTrans = str;
            }

            public void setType(String str) {
                this.type = str;
            }

            public void setYear(Integer num) {
                this.year = num;
            }
        }

        public List<Meaning> getList() {
            return this.list;
        }

        public String getMeaning() {
            return this.meaning;
        }

        public void setList(List<Meaning> list) {
            this.list = list;
        }

        public void setMeaning(String str) {
            this.meaning = str;
        }
    }

    /**
     * This getter returns the boxed value. A caller that tests it directly in an if would throw
     * NullPointerException when the key was absent.
     */
    public Boolean getFullData() {
        return this.isFullData;
    }

    public List<Meanings> getMeanings() {
        return this.meanings;
    }

    public String getTitle() {
        return this.title;
    }

    public String getWord() {
        return this.word;
    }

    public void setMeanings(List<Meanings> list) {
        this.meanings = list;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public void setWord(String str) {
        this.word = str;
    }
}
