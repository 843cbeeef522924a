package com.lorvato.renviro.module.main.review;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.lorvato.renviro.utils.LoadingDialog;

import java.util.ArrayList;

/**
 * The review page's (ReviewFragmentNew) steps on its main thread, by message: 0 shows the lists
 * (obj: the rows), 1 shows the selection of the list at arg1 (obj: the loading dialog), 2 starts
 * the review of the chosen words (obj: the loading dialog and the learning screen's intent).
 */
public final class ReviewMainHandler extends Handler {
    public final ReviewFragmentNew fragment;

    public ReviewMainHandler(ReviewFragmentNew fragment, Looper looper) {
        super(looper);
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(@NonNull Message msg) {
        if (msg.what == 0) {
            ArrayList<NewAdapter.CustomizedPracticeItem> rows = (ArrayList<NewAdapter.CustomizedPracticeItem>) msg.obj;
            fragment.itemList.clear();
            fragment.itemList.addAll(rows);
            // The rows are shown as loaded; the row positions are the selection's keys.
            fragment.practiceItems.clear();
            fragment.practiceItems.addAll(rows);
            fragment.adapter = new NewAdapter(fragment.requireContext(), fragment.practiceItems);
            fragment.adapter.listener = fragment;
            fragment.recyclerView.setAdapter(fragment.adapter);
        }
        if (msg.what == 1) {
            ReviewFragmentNew.updateChosenNum(msg.arg1, fragment.practiceItems, fragment.selectionMap);
            fragment.adapter.notifyItemChanged(msg.arg1, "show_chosen_num");
            fragment.updateSelectedCount();
            ((LoadingDialog) msg.obj).dismiss();
        }
        if (msg.what == 2) {
            Pair<LoadingDialog, Intent> review = (Pair<LoadingDialog, Intent>) msg.obj;
            review.first.dismiss();
            fragment.startActivity(review.second);
        }
    }
}
