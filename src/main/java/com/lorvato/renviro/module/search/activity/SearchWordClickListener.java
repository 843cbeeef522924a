/*
 * Routes a click by kind. Kind 0 switches the search screen to the WORD type. Other kinds treat
 * the clicked view as a tag: they mark it selected in the view holder and pass its text to the
 * holder's tag callback.
 */
package com.lorvato.renviro.module.search.activity;

import android.view.View;
import android.widget.TextView;

import com.lorvato.renviro.module.learning.adapter.newdetails.viewholder.SummaryMinoMexViewHolder;

/**
 * kind 0 expects a SearchActivity target, and any other kind a SummaryMinoMexViewHolder. A
 * mismatched pair throws ClassCastException.
 */
public final class SearchWordClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SearchWordClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SearchActivity activity = (SearchActivity) target;
                activity.selectType(SearchActivity.Type.WORD);
                return;
            default:
                // For non-zero kinds, a clicked view that is not a TextView is ignored, so no
                // selection or callback happens. The holder cast runs only after this check.
                TextView textView = (view instanceof TextView) ? (TextView) view : null;
                if (textView != null) {
                    SummaryMinoMexViewHolder holder = (SummaryMinoMexViewHolder) target;
                    holder.selectView(textView);
                    holder.onTagClick.invoke(textView.getText().toString());
                    return;
                }
                return;
        }
    }
}
