/*
 * Sets a text view's text to the formatter's same-color spanned meaning of the given string, which
 * the formatter builds using the view. It is a Runnable so it can be posted.
 */
package com.lorvato.renviro.module.learningnew.fragment;

import android.widget.TextView;

import app.dictionary.MeaningSpanFormatter;

public final class PhoneticTextSetter implements Runnable {
    public final TextView view;
    public final String text;


    public PhoneticTextSetter(TextView textView, String str) {
        this.view = textView;
        this.text = str;
    }

    @Override
    public final void run() {
        TextView textView = this.view;
        textView.setText(MeaningSpanFormatter.INSTANCE.buildMeaningSpannedSameColor(textView, this.text));
    }
}
