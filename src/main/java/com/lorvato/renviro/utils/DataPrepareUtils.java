package com.lorvato.renviro.utils;

import com.lorvato.renviro.module.main.review.ReviewRecyclerViewItem;

import java.util.ArrayList;

/**
 * Data the older pages share: the rows of the older review page, one per list, kept for as long as
 * the process lives.
 */
public class DataPrepareUtils {
    public static ArrayList<ReviewRecyclerViewItem> REVIEW_PAGE_RECYCLERVIEW_DATA = new ArrayList<>();
}
