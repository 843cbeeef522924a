package intervaldialog;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.lorvato.renviro.module.setting.activity.ActivityLogicSetting;

/**
 * Picks one value of the review logic screen: the review count (1 to 5 times) or the interval
 * before the review its title names (1 to 30 days). The screen shows the choice as not yet saved.
 */
public final class ReviewIntervalDialog implements DialogInterface.OnClickListener {
    public final ActivityLogicSetting activity;
    public final String title;
    public final int maxValue;
    public final AlertDialog dialog;

    public ReviewIntervalDialog(ActivityLogicSetting activity, String title) {
        this.activity = activity;
        this.title = title;
        boolean count = title.equals("复习次数");
        this.maxValue = count ? 5 : 30;
        String[] options = new String[maxValue];
        for (int i = 0; i < maxValue; i++) {
            options[i] = (i + 1) + (count ? "次" : "天");
        }
        this.dialog = new AlertDialog.Builder(activity).setTitle(title).setItems(options, this).create();
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        int value = which + 1;
        switch (title) {
            case "复习次数":
                activity.reviewCount = value;
                break;
            case "复习间隔1":
                activity.interval1Days = value;
                break;
            case "复习间隔2":
                activity.interval2Days = value;
                break;
            case "复习间隔3":
                activity.interval3Days = value;
                break;
            case "复习间隔4":
                activity.interval4Days = value;
                break;
            default:
                activity.interval5Days = value;
                break;
        }
        activity.changesSaved = false;
        activity.updateViews();
    }
}
