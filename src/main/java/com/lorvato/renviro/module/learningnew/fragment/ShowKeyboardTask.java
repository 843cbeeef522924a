/*
 * Focuses an edit field and asks the input method manager, read from the fragment's details
 * holder, to show the soft keyboard.
 */
package com.lorvato.renviro.module.learningnew.fragment;

import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

public final class ShowKeyboardTask implements Runnable {
    public final NewFragmentSpeller fragment;
    public final AppCompatEditText input;


    public ShowKeyboardTask(NewFragmentSpeller newFragmentSpeller, AppCompatEditText appCompatEditText) {
        this.fragment = newFragmentSpeller;
        this.input = appCompatEditText;
    }

    @Override
    public final void run() {
        NewFragmentSpeller newFragmentSpeller = this.fragment;
        // A delayed post can run after the fragment is removed, and isAdded makes the task do
        // nothing in that case.
        if (newFragmentSpeller.isAdded()) {
            // The field is made focusable first because requestFocus fails on a view that cannot
            // take focus.
            this.input.setFocusable(true);
            this.input.setFocusableInTouchMode(true);
            this.input.setShowSoftInputOnFocus(true);
            this.input.requestFocus();
            ((InputMethodManager) newFragmentSpeller.details.getValue()).showSoftInput(this.input, 1);
        }
    }
}
