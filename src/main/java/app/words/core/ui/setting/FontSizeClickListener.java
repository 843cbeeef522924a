package app.words.core.ui.setting;

import android.content.Context;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import com.lorvato.renviro.activity.setting.SettingActivity;

/** The setting page's font size row: picks the size of the study screens' text ("fontSize" of the "setting" preferences). */
public final class FontSizeClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public FontSizeClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String[] sizes = {"小", "标准", "大"};
        new AlertDialog.Builder(activity).setTitle("字体大小").setItems(sizes, (dialog, which) ->
                activity.getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putInt("fontSize", which).apply()).show();
    }
}
