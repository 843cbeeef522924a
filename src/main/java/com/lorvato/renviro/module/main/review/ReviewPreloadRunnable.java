package com.lorvato.renviro.module.main.review;

import com.lorvato.renviro.database.helpers.InternalDBHelper;

/** Reads the review page's lists under its filter off the main thread, then shows them (message 0). */
public final class ReviewPreloadRunnable implements Runnable {
    public final ReviewFragmentNew fragment;

    public ReviewPreloadRunnable(ReviewFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mainHandler.obtainMessage(0, InternalDBHelper.getPracticeItems(fragment.filter)).sendToTarget();
    }
}
