package com.lorvato.renviro.module.learning.fragment;

import android.view.View;
import android.widget.TextView;

import com.lorvato.renviro.R;

/**
 * A choice in FragmentPlayer's count popup: 1 to 4 times each word (the counter) or 1 to 4 seconds
 * between words (the interval, which restarts the timer). The popup then closes.
 */
public class PopupClickListener implements View.OnClickListener {
    private final FragmentPlayer fragment;
    private final TextView textView;

    public PopupClickListener(FragmentPlayer fragment, TextView textView) {
        this.fragment = fragment;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        int choice = 0;
        if (v.getId() == R.id.counter_no_1) choice = 1;
        if (v.getId() == R.id.counter_no_2) choice = 2;
        if (v.getId() == R.id.counter_no_3) choice = 3;
        if (v.getId() == R.id.counter_no_4) choice = 4;
        if (choice > 0 && textView.getId() == R.id.counter) {
            fragment.playCount = choice;
            textView.setText(choice + "遍");
        }
        if (choice > 0 && textView.getId() == R.id.interval) {
            fragment.delayMillis = choice * 1000;
            textView.setText(choice + "秒");
            fragment.cancelTimer();
            fragment.startTimer();
        }
        fragment.popupWindow.dismiss();
    }
}
