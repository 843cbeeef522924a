package lib.app.core.activity;

import android.content.Context;

import com.lorvato.renviro.activity.MainActivity;

import app.words.core.dialog.PlanMakeDialogFragment;

/** A plan made from the oldest main screen's title: the title names the new book and the home tab shows it. */
public final class PlanMadeListener implements PlanMakeDialogFragment.PlanListener {
    public final MainActivity activity;

    public PlanMadeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlanMade() {
        int bookId = activity.getSharedPreferences("config", Context.MODE_PRIVATE).getInt("bookId", -1);
        activity.setHomeTitle(bookId >= 1 && bookId <= 11 ? activity.bookNames[bookId - 1] : "未设置");
        activity.homeFragment.refreshStudyProgress();
    }
}
