package app.renviro.module.plan.ui;

import com.lorvato.renviro.plan.ui.ShareActivity;

/** Loads the share page's poster on the UI thread. */
public final class PosterLoader implements Runnable {
    public final ShareActivity activity;

    public PosterLoader(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.uiHandler.post(() -> ShareActivity.loadImage(activity, activity.posterUrl));
    }
}
