// Stand-in for the vcedittext code input view (not served): a plain text field that takes as many
// characters as it has cells (setFigures), tells each change, and tells when all cells are filled.
package com.jkb.vcedittext;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class VerificationCodeEditText extends AppCompatEditText {
    private int figures = 4;
    private VerificationAction.OnVerificationCodeChangedListener listener;

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onVerCodeChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null && s.length() == figures) {
                    listener.onInputCompleted(s);
                }
            }
        });
    }

    public void setFigures(int figures) {
        this.figures = figures;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(figures)});
    }

    public void setOnVerificationCodeChangedListener(VerificationAction.OnVerificationCodeChangedListener listener) {
        this.listener = listener;
    }
}
