package dialog;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.lorvato.renviro.module.setting.activity.ActivityTargetMaking;

/**
 * Asks how many words a day the chosen vocabulary plan takes, showing how many days each choice
 * needs for the plan's word count; the choice goes to saveListener.
 */
public final class TargetDialog implements DialogInterface.OnClickListener {
    public interface SaveListener {
        void onSave(String chineseName, int dailyNum);
    }

    public static final int[] DAILY_NUMS = {10, 20, 30, 50, 80, 100, 150, 200};

    public final String chineseName;
    public final int wordCount;
    public final AlertDialog dialog;
    public SaveListener saveListener;

    public TargetDialog(ActivityTargetMaking activity, String chineseName, int wordCount) {
        this.chineseName = chineseName;
        this.wordCount = wordCount;
        String[] options = new String[DAILY_NUMS.length];
        for (int i = 0; i < DAILY_NUMS.length; i++) {
            int days = (wordCount + DAILY_NUMS[i] - 1) / DAILY_NUMS[i];
            options[i] = "每天" + DAILY_NUMS[i] + "词，约" + days + "天";
        }
        this.dialog = new AlertDialog.Builder(activity).setTitle(chineseName).setItems(options, this).create();
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (saveListener != null) {
            saveListener.onSave(chineseName, DAILY_NUMS[which]);
        }
    }
}
