/*
 * Builds a vertical list of answer rows from a list of strings and reports taps on them by
 * position. setData inflates one select_item row per string, and each row's first child forwards
 * single clicks, with that row's index, to the listener given to setOnAnswerItemClickListener.
 * setIconState later marks the row at the same index with a tick or cross drawable.
 */
package com.lorvato.renviro.plan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorvato.renviro.plan.R;

import java.util.ArrayList;
import java.util.List;

import common.base.widget.listener.OnSingleClickListener;

public class AnswerView extends LinearLayout {
    public OnAnswerItemClickListener itemClickListener;

    /**
     * position must index a row added by the last setData call; the icon is made visible and gets
     * R.drawable.v when isTrue, else R.drawable.x.
     */
    public void setIconState(int position, boolean isTrue) {
        ImageView iconView = getChildAt(position).findViewById(R.id.icon);
        iconView.setVisibility(VISIBLE);
        iconView.setImageResource(isTrue ? R.drawable.v : R.drawable.x);
    }

    public void setData(List<String> list) {
        // Clears rows from any earlier call so indexes start again at 0 and match the new list.
        removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            // Inflated without a parent, so the row root's layout_ attributes are dropped and
            // addView gives it default LayoutParams.
            ViewGroup item = (ViewGroup) inflate(getContext(), R.layout.select_item, null);
            TextView title = item.findViewById(R.id.title);
            title.setText(list.get(i));
            int position = i;
            // The click target is the row's first child, not the row itself.
            View materialButton = item.getChildAt(0);
            materialButton.setSoundEffectsEnabled(false);
            materialButton.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, position);
                    }
                }
            });
            addView(item);
        }
    }

    public interface OnAnswerItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnAnswerItemClickListener(OnAnswerItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public AnswerView(Context context) {
        this(context, null);
    }

    public AnswerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnswerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new ArrayList<>();
        setOrientation(VERTICAL);
    }
}
