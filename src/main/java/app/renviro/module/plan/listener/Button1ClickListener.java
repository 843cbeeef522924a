package app.renviro.module.plan.listener;

import android.view.View;
import com.lorvato.renviro.activity.NumberActivity;
import com.lorvato.renviro.plan.ui.PersonPlanActivity;

/** The plan page's "再学一组" button after the day's plan is done: a new group of words. */
public final class Button1ClickListener implements View.OnClickListener {
    public final PersonPlanActivity activity;

    public Button1ClickListener(PersonPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NumberActivity.startActivity(activity, true);
    }
}
