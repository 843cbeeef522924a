package lib.app.core.activity;

import com.lorvato.renviro.activity.MainActivity;

import lib.app.core.page.TipDialog;

/** The agreement tip confirmed on the first start: the main screen's start work runs, as on later starts. */
public final class TipConfirmListener implements TipDialog.ConfirmListener {
    public final MainActivity activity;

    public TipConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        new Thread(new StartupRunnable(activity)).start();
    }
}
