package app.words.core.handler;

import android.content.SharedPreferences;
import android.view.View;

import com.lorvato.renviro.activity.WordListActivity;

/** The older word list's hint button: the hint stays hidden from now on ("hideHint"). */
public final class HideHintClickListener implements View.OnClickListener {
    public final WordListActivity activity;
    public final SharedPreferences setting;

    public HideHintClickListener(WordListActivity activity, SharedPreferences setting) {
        this.activity = activity;
        this.setting = setting;
    }

    @Override
    public void onClick(View view) {
        activity.hideHint = true;
        setting.edit().putBoolean("hideHint", true).apply();
        activity.emptyHintView.setVisibility(View.GONE);
    }
}
