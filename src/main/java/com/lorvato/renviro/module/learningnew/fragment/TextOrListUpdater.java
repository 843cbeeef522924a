/*
 * Applies meaning content to a view when run. Kind 0 sets a TextView's text to the formatter's
 * spanned meaning of a string, and any other kind passes a list to
 * RecollectMeaningsView.applyMeanings. The view and data must match the kind's casts, or run
 * throws ClassCastException.
 */
package com.lorvato.renviro.module.learningnew.fragment;

import android.view.View;
import android.widget.TextView;

import app.dictionary.MeaningSpanFormatter;
import com.lorvato.renviro.view.meaning.RecollectMeaningsView;

import java.util.List;

public final class TextOrListUpdater implements Runnable {
    public final int kind;
    public final View view;
    public final Object data;

    public TextOrListUpdater(View view, int i, Object obj) {
        this.kind = i;
        this.view = view;
        this.data = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                TextView textView = (TextView) this.view;
                textView.setText(MeaningSpanFormatter.INSTANCE.buildMeaningSpanned(textView, (String) this.data));
                return;
            default:
                RecollectMeaningsView.applyMeanings((RecollectMeaningsView) this.view, (List) this.data);
                return;
        }
    }
}
