package common.base.widget.listener;

import android.view.View;

/** A click listener that lets one click through and drops the clicks of the next 500 ms. */
public abstract class OnSingleClickListener implements View.OnClickListener {
    private long lastClickTime;

    public abstract void onSingleClick(View v);

    @Override
    public final void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= 500) {
            lastClickTime = now;
            onSingleClick(v);
        }
    }
}
