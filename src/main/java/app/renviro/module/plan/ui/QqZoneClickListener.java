package app.renviro.module.plan.ui;

import android.view.View;

import com.lorvato.renviro.plan.ui.ShareActivity;

/** The share page's QZone button: shares the card to QZone. */
public final class QqZoneClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    public QqZoneClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CardSaver.shareToQQ(activity, true);
    }
}
