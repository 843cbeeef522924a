package lib.app.core.activity;

import com.lorvato.renviro.activity.MainActivity;

import app.words.core.sqlite.utils.DatabaseInitTask;

/** The oldest main screen's start work, off the main thread: the extended word database is made ready. */
public final class StartupRunnable implements Runnable {
    public final MainActivity activity;

    public StartupRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new DatabaseInitTask(activity.getApplicationContext()).run();
    }
}
