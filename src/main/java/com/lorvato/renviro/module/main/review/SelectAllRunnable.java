package com.lorvato.renviro.module.main.review;

import com.lorvato.renviro.database.helpers.InternalDBHelper;
import com.lorvato.renviro.database.tables.LearningDataTable;
import com.lorvato.renviro.utils.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * "全部选择" of a list of the review page: every word of list [listNumber] that the page's filter
 * keeps becomes the list's selection, under its position; the page then shows it (message 1).
 */
public final class SelectAllRunnable implements Runnable {
    public final ReviewFragmentNew fragment;
    public final int position;
    public final NewAdapter.CustomizedPracticeItem item;
    public final int listNumber;
    public final LoadingDialog loadingDialog;

    public SelectAllRunnable(ReviewFragmentNew fragment, int position, NewAdapter.CustomizedPracticeItem item,
                             int listNumber, LoadingDialog loadingDialog) {
        this.fragment = fragment;
        this.position = position;
        this.item = item;
        this.listNumber = listNumber;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void run() {
        List<String> wordIds = new ArrayList<>();
        for (LearningDataTable record : InternalDBHelper.getRecordsByFilter(listNumber, fragment.filter)) {
            wordIds.add(record.getWordId());
        }
        // A list with no such words is left out of the selection, as the list dialog leaves it.
        if (wordIds.isEmpty()) {
            fragment.selectionMap.remove("" + position);
        } else {
            fragment.selectionMap.put("" + position, wordIds);
        }
        fragment.mainHandler.obtainMessage(1, position, 0, loadingDialog).sendToTarget();
    }
}
