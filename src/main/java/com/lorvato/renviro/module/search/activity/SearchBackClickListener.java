/*
 * Dispatches one of two click actions chosen by the kind given at construction. Kind 0 treats the
 * target as the search screen, hides the soft keyboard and goes back; any other kind fires a view
 * holder's retry callback. A target that does not match its kind makes the cast throw
 * ClassCastException.
 */
package com.lorvato.renviro.module.search.activity;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.lorvato.renviro.module.learning.adapter.newdetails.viewholder.SummaryMinoMexViewHolder;

public final class SearchBackClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SearchBackClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SearchActivity activity = (SearchActivity) target;
                WindowInsetsControllerCompat insetsControllerCompat = ViewCompat.getWindowInsetsController(activity.getWindow().getDecorView());
                // getWindowInsetsController can return null; the keyboard is then left as it is,
                // and back navigation still runs.
                if (insetsControllerCompat != null) {
                    insetsControllerCompat.hide(WindowInsetsCompat.Type.ime());
                }
                activity.onBackPressed();
                return;
            default:
                // Every kind other than 0 expects a SummaryMinoMexViewHolder and just fires its
                // retry callback.
                SummaryMinoMexViewHolder holder = (SummaryMinoMexViewHolder) target;
                holder.onRetry.invoke();
                return;
        }
    }
}
