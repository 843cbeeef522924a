package app.renviro.module.plan.ui;

import android.view.View;

import com.lorvato.renviro.plan.ui.ShareActivity;

/** The share page's QQ button: shares the card to a QQ chat. */
public final class QqFriendClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    public QqFriendClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CardSaver.shareToQQ(activity, false);
    }
}
