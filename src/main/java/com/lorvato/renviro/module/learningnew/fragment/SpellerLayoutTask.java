/*
 * Prepares the speller's input area: it sets the container's bottom padding, schedules
 * ShowKeyboardTask and creates a keyboard layout listener when none exists yet. The listener is
 * registered for global layout events on the activity window's decor view and gets a SpellerHolder
 * as its callback. Storing it on the fragment stops later runs from adding a second listener.
 */
package com.lorvato.renviro.module.learningnew.fragment;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.lorvato.renviro.databinding.LearningModuleFragmentNewSpellerBinding;
import com.lorvato.renviro.utils.KeyboardLayoutListener;
import display.DensityUtils;

public final class SpellerLayoutTask implements Runnable {
    public final NewFragmentSpeller fragment;
    public final AppCompatEditText input;

    public SpellerLayoutTask(NewFragmentSpeller newFragmentSpeller, AppCompatEditText appCompatEditText) {
        this.fragment = newFragmentSpeller;
        this.input = appCompatEditText;
    }

    @Override
    public final void run() {
        int height = NewFragmentSpeller.STABILITY_PARAMETERS;
        NewFragmentSpeller newFragmentSpeller = this.fragment;
        // bottom padding: the stored height when known, otherwise half the container minus 58dp
        if (height != 0) {
            View view = ((LearningModuleFragmentNewSpellerBinding) newFragmentSpeller.getBinding()).inputContainer;

            int padding = NewFragmentSpeller.STABILITY_PARAMETERS;

            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), padding);
        } else {
            View view2 = ((LearningModuleFragmentNewSpellerBinding) newFragmentSpeller.getBinding()).inputContainer;

            // The fallback reads the measured height, so it needs a finished layout. For example,
            // a 400 px container with 58dp as 174 px gives 200 - 174 = 26 px.
            int measuredHeight = ((LearningModuleFragmentNewSpellerBinding) newFragmentSpeller.getBinding()).inputContainer.getMeasuredHeight() / 2;

            view2.setPadding(view2.getPaddingLeft(), view2.getPaddingTop(), view2.getPaddingRight(), measuredHeight - DensityUtils.dpToPx(58));
        }
        AppCompatEditText input = this.input;
        // The keyboard task is posted on the field 100 ms later, and it checks again that the
        // fragment is still added.
        input.postDelayed(new ShowKeyboardTask(newFragmentSpeller, input), 100L);
        if (newFragmentSpeller.keyboardListener == null) {
            Activity attach = newFragmentSpeller.requireActivity();
            KeyboardLayoutListener keyboardLayoutListener = new KeyboardLayoutListener();

            if (attach != null) {
                keyboardLayoutListener.decorView = attach.getWindow().getDecorView();
                View view3 = keyboardLayoutListener.decorView;

                view3.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
                keyboardLayoutListener.callback = new SpellerHolder(newFragmentSpeller);
            }
            newFragmentSpeller.keyboardListener = keyboardLayoutListener;
        }
    }
}
