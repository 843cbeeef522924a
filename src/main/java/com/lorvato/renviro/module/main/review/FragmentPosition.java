/*
 * Pairs a NewReviewFragment with its int position in one immutable holder; neither value is
 * checked, so fragment may be null.
 */
package com.lorvato.renviro.module.main.review;

public final class FragmentPosition {

    /**
     * 表示fragment
     */
    public final NewReviewFragment fragment;
    /**
     * 表示fragment的位置
     */
    public final int position;

    public FragmentPosition(NewReviewFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

}
