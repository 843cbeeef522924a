package com.lorvato.renviro.module.main.review;

/**
 * A row of the older review page (ReviewFragment): the list's label (tv0), the key it is looked up
 * by (tv1) and its four word counts (tv2 to tv5: few, some and many mistakes, collected).
 */
public class ReviewRecyclerViewItem {
    private final String tv0;
    private final String tv1;
    private final String tv2;
    private final String tv3;
    private final String tv4;
    private final String tv5;

    public ReviewRecyclerViewItem(String tv0, String tv1, String tv2, String tv3, String tv4, String tv5) {
        this.tv0 = tv0;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
    }

    public String getTv0() {
        return tv0;
    }

    public String getTv1() {
        return tv1;
    }

    public String getTv2() {
        return tv2;
    }

    public String getTv3() {
        return tv3;
    }

    public String getTv4() {
        return tv4;
    }

    public String getTv5() {
        return tv5;
    }
}
