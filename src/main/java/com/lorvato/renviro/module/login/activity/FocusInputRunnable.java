/*
 * Runnable that gives the activity's code-entry field focus and raises the soft keyboard for it.
 * The four setters come first because requestFocus has no effect on a view that cannot take focus,
 * and the keyboard is requested only after the field holds focus.
 */
package com.lorvato.renviro.module.login.activity;

import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

public final class FocusInputRunnable implements Runnable {
    public final AppCompatEditText editText;
    public final CodeLoginActivity activity;

    public FocusInputRunnable(AppCompatEditText editText, CodeLoginActivity codeLoginActivity) {
        this.editText = editText;
        this.activity = codeLoginActivity;
    }

    @Override
    public final void run() {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.setShowSoftInputOnFocus(true);
        editText.requestFocus();
        ((InputMethodManager) activity.inputMethodManager.getValue()).showSoftInput(editText, 4);
    }
}
