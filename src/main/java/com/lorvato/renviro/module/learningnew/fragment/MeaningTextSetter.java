/*
 * Sets a text view's text to the formatter's truncated meaning of the given string, which the
 * formatter builds using the view itself. It is a Runnable so it can be posted to run later.
 */
package com.lorvato.renviro.module.learningnew.fragment;

import android.widget.TextView;

import app.dictionary.MeaningSpanFormatter;

public final class MeaningTextSetter implements Runnable {
    public final TextView view;
    public final String text;

    public MeaningTextSetter(TextView textView, String str) {
        this.view = textView;
        this.text = str;
    }

    @Override
    public final void run() {
        TextView textView = this.view;

        textView.setText(MeaningSpanFormatter.INSTANCE.buildMeaningTruncated(textView, this.text));
    }
}
