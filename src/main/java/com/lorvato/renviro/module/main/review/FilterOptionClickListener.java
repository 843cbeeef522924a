package com.lorvato.renviro.module.main.review;

import android.view.View;
import android.widget.TextView;

/**
 * An option of the review page's filter popup: its text becomes the filter, the popup closes, the
 * selection is dropped (the lists' counts change) and the lists are read again under the filter.
 */
public final class FilterOptionClickListener implements View.OnClickListener {
    public final ReviewFragmentNew fragment;
    /** The filter row the popup hangs from. */
    public final View anchor;

    public FilterOptionClickListener(ReviewFragmentNew fragment, View anchor) {
        this.fragment = fragment;
        this.anchor = anchor;
    }

    @Override
    public void onClick(View v) {
        fragment.filter = ((TextView) v).getText().toString();
        fragment.dismissFilterPopup();
        fragment.selectionMap.clear();
        fragment.startButton.setText("开始练习");
        if (fragment.preloadThread != null) {
            fragment.preloadThread.interrupt();
        }
        fragment.preloadThread = new Thread(new ReviewPreloadRunnable(fragment));
        fragment.preloadThread.start();
    }
}
