package app.words.core.ui.setting;

import android.content.Intent;
import android.view.View;
import com.lorvato.renviro.activity.setting.SettingActivity;
import com.lorvato.renviro.plan.ui.PersonPlanActivity;

/** The setting page's plan row: opens the study plan page. */
public final class RecitingPlanClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public RecitingPlanClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, PersonPlanActivity.class));
    }
}
