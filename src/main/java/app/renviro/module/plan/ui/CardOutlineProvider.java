package app.renviro.module.plan.ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.lorvato.renviro.plan.ui.ShareActivity;

/** The share page's card outline: a rectangle with rounded corners of 12dp. */
public final class CardOutlineProvider extends ViewOutlineProvider {
    public final ShareActivity activity;

    public CardOutlineProvider(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        float radius = 12 * activity.getResources().getDisplayMetrics().density;
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
