/*
 * Mutable holder for one search result: a word row paired with a root part, a prefix part and a
 * suffix part. Each part is a small pair of its own text plus a string named con. Neither the
 * constructor nor the setters check for null.
 */
package com.lorvato.renviro.bean;

import com.lorvato.renviro.sqlite.bean.WordTable;

//封装搜索结果中的词根词缀
public class SearchTopBean {
    private Suffix suffix;
    /**
     * The prefix is stored as a Pronounce, which carries a type and a con rather than a field
     * called prefix.
     */
    private Pronounce prefix;
    private Root root;
    private WordTable wordTable;

    /**
     * The arguments come in the order wordTable, root, prefix, suffix, which is not the field
     * order.
     */
    public SearchTopBean(WordTable wordTable, Root root, Pronounce prefix, Suffix suffix) {
        this.wordTable = wordTable;
        this.root = root;
        this.prefix = prefix;
        this.suffix = suffix;
    }

    public Pronounce getPrefix() {
        return prefix;
    }

    public Root getRoot() {
        return root;
    }

    public Suffix getSuffix() {
        return suffix;
    }

    public WordTable getWordTable() {
        return wordTable;
    }

    public void setPrefix(Pronounce prefix) {
        this.prefix = prefix;
    }

    public void setRoot(Root root) {
        this.root = root;
    }

    public void setSuffix(Suffix suffix) {
        this.suffix = suffix;
    }

    public void setWordTable(WordTable wordTable) {
        this.wordTable = wordTable;
    }

    public static class Root {
        public String root;
        /**
         * Second string of the pair; each of the three nested classes has a field named con.
         */
        public String con;

        public Root(String root, String con) {
            this.root = root;
            this.con = con;
        }

        public String getCon() {
            return con;
        }

        public String getRoot() {
            return root;
        }

        public void setCon(String con) {
            this.con = con;
        }

        public void setRoot(String root) {
            this.root = root;
        }
    }

    public static class Pronounce {
        public String con;
        public String type;

        /**
         * Takes type first, then con.
         */
        public Pronounce(String type, String con) {
            this.type = type;
            this.con = con;
        }

        public String getCon() {
            return con;
        }

        public String getType() {
            return type;
        }

        public void setCon(String con) {
            this.con = con;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    public static class Suffix {
        public String con;
        public String suffix;

        /**
         * Takes the suffix text first, then con, in the same order as Root's constructor.
         */
        public Suffix(String suffix, String con) {
            this.suffix = suffix;
            this.con = con;
        }

        public String getCon() {
            return con;
        }

        public String getSuffix() {
            return suffix;
        }

        public void setCon(String con) {
            this.con = con;
        }

        public void setSuffix(String suffix) {
            this.suffix = suffix;
        }
    }
}
