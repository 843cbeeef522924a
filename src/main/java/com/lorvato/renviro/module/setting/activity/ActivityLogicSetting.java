/*
 * Lets the user edit the review schedule: a review count, up to five intervals in days, and ten
 * on/off options split into two groups. Values are loaded on a background thread by
 * LoadSettingsTask, and messageHandler fills the views on the main thread through updateViews.
 * Switch changes and restoring defaults write straight into the fields and clear changesSaved,
 * which the back key checks before leaving. Saving first requires at least one enabled option in
 * each group, then either saves at once on a background thread or asks for confirmation, depending
 * on the stage of cleanUpRecord.
 */
package com.lorvato.renviro.module.setting.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.quasalor.common.dialog.ConfirmDialog;
import com.quasalor.common.view.TopBarView;
import com.lorvato.renviro.R;
import com.lorvato.renviro.base.BaseActivity;
import com.lorvato.renviro.database.tables.CleanUpRecordTable;
import com.lorvato.renviro.module.learning.helper.LearningProgressStageType;

import app.dialog.MessageDialog;
import callbacks.BackClickListener;
import callbacks.DetailSettingCallback;
import callbacks.ExitConfirmListener;

import kotlin.Unit;

import toast.ToastUtil;

import logicsetting.ConfirmDialogListener;
import logicsetting.FlashUpdateListener;
import logicsetting.LoadSettingsTask;
import logicsetting.SaveSettingsTask;

import intervaldialog.ReviewIntervalDialog;

public class ActivityLogicSetting extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Starts true and becomes false on any switch change or default restore; only message 0 sets
     * it back to true, and confirmExit reads it.
     */
    public Boolean changesSaved = true;
    /**
     * When null, saving always asks for confirmation first; when its stage is FINISH, saving skips
     * the dialog.
     */
    public CleanUpRecordTable cleanUpRecord;
    /**
     * Number of active intervals; updateViews indexes five-element arrays with it, so it must stay
     * between 0 and 5.
     */
    public int reviewCount;
    public int interval1Days;
    public int interval2Days;
    public int interval3Days;
    public int interval4Days;
    public int interval5Days;
    /**
     * Boxed so that null can mean not yet loaded; a save click is ignored while any of the ten is
     * null, and updateViews would fail unboxing a null.
     */
    public Boolean option1Enabled;
    public Boolean option2Enabled;
    public Boolean option3Enabled;
    public Boolean option4Enabled;
    public Boolean option5Enabled;
    public Boolean option6Enabled;
    public Boolean option7Enabled;
    public Boolean option8Enabled;
    public Boolean option9Enabled;
    public Boolean option10Enabled;
    // what 0: show the loaded values; what 1: report a successful save
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
            if (message.what == 0) {
                // updateViews calls setChecked, which fires onCheckedChanged for each switch whose
                // state changes and clears changesSaved, so the flag is set back only afterwards.
                ActivityLogicSetting.this.updateViews();
                changesSaved = true;
            }
            if (message.what == 1) {
                ToastUtil.show(ActivityLogicSetting.this, R.drawable.ic_toast_success, "修改成功");
            }
        }
    };
    public TextView reviewCountText;
    public RelativeLayout intervalLayout1;
    public RelativeLayout intervalLayout2;
    public RelativeLayout intervalLayout3;
    public RelativeLayout intervalLayout4;
    public RelativeLayout intervalLayout5;
    public TextView intervalText1;
    public TextView intervalText2;
    public TextView intervalText3;
    public TextView intervalText4;
    public TextView intervalText5;
    public Switch option1Switch;
    public Switch option2Switch;
    public Switch option3Switch;
    public Switch option4Switch;
    public Switch option5Switch;
    public Switch option6Switch;
    public Switch option7Switch;
    public Switch option8Switch;
    public Switch option9Switch;
    public Switch option10Switch;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logic_setting);
        ((TopBarView) findViewById(R.id.top_bar)).setOnBackClick(new BackClickListener(this, 5));
        ((TextView) findViewById(R.id.restore_btn)).setOnClickListener(this);
        ((TextView) findViewById(R.id.save_btn)).setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.action_review_count)).setOnClickListener(this);
        // The five interval rows are kept in fields so updateViews can enable or disable them
        // according to the review count.
        intervalLayout1 = findViewById(R.id.action_interval_1);
        intervalLayout1.setOnClickListener(this);
        intervalLayout2 = findViewById(R.id.action_interval_2);
        intervalLayout2.setOnClickListener(this);
        intervalLayout3 = findViewById(R.id.action_interval_3);
        intervalLayout3.setOnClickListener(this);
        intervalLayout4 = findViewById(R.id.action_interval_4);
        intervalLayout4.setOnClickListener(this);
        intervalLayout5 = findViewById(R.id.action_interval_5);
        intervalLayout5.setOnClickListener(this);
        reviewCountText = findViewById(R.id.review_count);
        intervalText1 = findViewById(R.id.interval_1);
        intervalText2 = findViewById(R.id.interval_2);
        intervalText3 = findViewById(R.id.interval_3);
        intervalText4 = findViewById(R.id.interval_4);
        intervalText5 = findViewById(R.id.interval_5);
        option1Switch = findViewById(R.id.option_1_switch);
        option1Switch.setOnCheckedChangeListener(this);
        option2Switch = findViewById(R.id.option_2_switch);
        option2Switch.setOnCheckedChangeListener(this);
        option3Switch = findViewById(R.id.option_3_switch);
        option3Switch.setOnCheckedChangeListener(this);
        option4Switch = findViewById(R.id.option_4_switch);
        option4Switch.setOnCheckedChangeListener(this);
        option5Switch = findViewById(R.id.option_5_switch);
        option5Switch.setOnCheckedChangeListener(this);
        option6Switch = findViewById(R.id.option_6_switch);
        option6Switch.setOnCheckedChangeListener(this);
        option7Switch = findViewById(R.id.option_7_switch);
        option7Switch.setOnCheckedChangeListener(this);
        option8Switch = findViewById(R.id.option_8_switch);
        option8Switch.setOnCheckedChangeListener(this);
        option9Switch = findViewById(R.id.option_9_switch);
        option9Switch.setOnCheckedChangeListener(this);
        option10Switch = findViewById(R.id.option_10_switch);
        option10Switch.setOnCheckedChangeListener(this);
        // Runs off the main thread; until message 0 arrives the switches keep their layout state
        // and the option fields stay null.
        new Thread(new LoadSettingsTask(this)).start();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to confirmExit instead of the default handling, so unsaved changes prompt
        // before leaving; other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static final int DEFAULT_VALUE = 0;

    /**
     * Finishes at once when nothing is unsaved; otherwise the confirm dialog asks whether to leave
     * anyway, and ExitConfirmListener handles the answer.
     */
    public final void confirmExit() {
        if (changesSaved) {
            finish();
        } else {
            ConfirmDialog.show(this, "", "您的修改尚未保存，是否确认退出？", "确定", "取消", new ExitConfirmListener(2, this));
        }
    }

    /**
     * Example: with reviewCount 3 and intervals 1, 2, 4, 7, 15, rows one to three show 1天, 2天 and
     * 4天 and stay clickable, while rows four and five show 已取消 and stop taking clicks.
     */
    public final void updateViews() {
        reviewCountText.setText(reviewCount + "次");
        TextView[] textViews = new TextView[]{intervalText1, intervalText2, intervalText3, intervalText4, intervalText5};
        RelativeLayout[] layouts = new RelativeLayout[]{intervalLayout1, intervalLayout2, intervalLayout3, intervalLayout4, intervalLayout5};
        int[] intervals = new int[]{
                interval1Days,
                interval2Days,
                interval3Days,
                interval4Days,
                interval5Days,
        };
        for (int i = 0; i < reviewCount; i++) {
            textViews[i].setText(intervals[i] + "天");
            layouts[i].setClickable(true);
        }
        for (int i = reviewCount; i < 5; i++) {
            textViews[i].setText("已取消");
            layouts[i].setClickable(false);
        }
        // Unboxes each option, so all ten must be loaded before this runs.
        option1Switch.setChecked(option1Enabled);
        option2Switch.setChecked(option2Enabled);
        option3Switch.setChecked(option3Enabled);
        option4Switch.setChecked(option4Enabled);
        option5Switch.setChecked(option5Enabled);
        option6Switch.setChecked(option6Enabled);
        option7Switch.setChecked(option7Enabled);
        option8Switch.setChecked(option8Enabled);
        option9Switch.setChecked(option9Enabled);
        option10Switch.setChecked(option10Enabled);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.save_btn) {
            // Before loading finishes the fields are null, so a save click at that point does
            // nothing.
            if (option1Enabled == null || option2Enabled == null || option3Enabled == null || option4Enabled == null || option5Enabled == null
                    || option6Enabled == null || option7Enabled == null || option8Enabled == null || option9Enabled == null || option10Enabled == null) {
                return;
            }
            // Group one is options 1–5 and group two is options 6–10; each needs at least one
            // enabled. Group one is checked first, so when both groups are empty only its error
            // shows. The non-short-circuit & still gives the plain conjunction.
            if (!option1Enabled & !option2Enabled & !option3Enabled & !option4Enabled & !option5Enabled) {
                NestedScrollView scrollView = findViewById(R.id.scrollView);
                View v1 = findViewById(R.id.label_2);
                // Scrolls toward the offending label, flashes its background and shows the group's
                // error toast; nothing is saved.
                scrollView.smoothScrollBy(0, v1.getTop());
                highlightView(v1);
                ToastUtil.show(this, R.drawable.ic_toast_error, getString(R.string.review_mode_option_error_message));
            } else if (!option6Enabled & !option7Enabled & !option8Enabled & !option9Enabled & !option10Enabled) {
                NestedScrollView scrollView = findViewById(R.id.scrollView);
                View v1 = findViewById(R.id.label_3);
                scrollView.smoothScrollBy(0, v1.getTop());
                highlightView(v1);
                ToastUtil.show(this, R.drawable.ic_toast_error, getString(R.string.new_word_option_error_message));
            } else {
                // No record: confirm first through ConfirmDialogListener. Stage FINISH: save
                // straight away on a new thread. Any other stage: confirm first through
                // DetailSettingCallback. A record with a null stage does nothing.
                if (cleanUpRecord == null) {
                    // The dialog warns that today's remaining tasks switch to the new review
                    // scheme at once and asks the user to confirm.
                    ConfirmDialog.show(this, "", "今日的剩余任务量将会立即采用新的复习机制进行，是否确认修改？", "确定", "取消", new ConfirmDialogListener(this));
                } else {
                    String stage = cleanUpRecord.getStage();
                    if (stage != null) {
                        if (stage.equals(LearningProgressStageType.FINISH.toString())) {
                            new Thread(new SaveSettingsTask(this)).start();
                        } else {
                            ConfirmDialog.show(this, "", "今日的剩余任务量将会立即采用新的复习机制进行，是否确认修改？", "确定", "取消", new DetailSettingCallback(this, 1));
                        }
                    }
                }

            }
        } else if (view.getId() == R.id.restore_btn) {
            // Defaults: four reviews at 1, 2, 3 and 4 days, with the fifth interval set to 5 but
            // shown as cancelled because the count is 4; options 1, 7 and 8 on, the rest off.
            reviewCount = 4;
            interval1Days = 1;
            interval2Days = 2;
            interval3Days = 3;
            interval4Days = 4;
            interval5Days = 5;
            option1Enabled = true;
            option2Enabled = false;
            option3Enabled = false;
            option4Enabled = false;
            option5Enabled = false;
            option6Enabled = false;
            option7Enabled = true;
            option8Enabled = true;
            option9Enabled = false;
            option10Enabled = false;
            updateViews();
            // Set after updateViews, and the defaults exist only in memory: nothing is stored
            // until the user saves, as the dialog tells them.
            changesSaved = false;
            new MessageDialog(this, "", "已恢复默认设置，您需要点击保存修改以确认使用该设置", "我知道了", () -> Unit.INSTANCE).show();
        }
        // A separate chain from the save and restore branch; the IDs differ, so at most one branch
        // acts per click. Each row opens ReviewIntervalDialog titled for the value it edits: 复习次数
        // for the count, 复习间隔N for interval N.
        if (view.getId() == R.id.action_review_count) {
            ReviewIntervalDialog dialog = new ReviewIntervalDialog(this, "复习次数");
            dialog.show();
        } else if (view.getId() == R.id.action_interval_1) {
            ReviewIntervalDialog dialog = new ReviewIntervalDialog(this, "复习间隔1");
            dialog.show();
        } else if (view.getId() == R.id.action_interval_2) {
            ReviewIntervalDialog dialog = new ReviewIntervalDialog(this, "复习间隔2");
            dialog.show();
        } else if (view.getId() == R.id.action_interval_3) {
            ReviewIntervalDialog dialog = new ReviewIntervalDialog(this, "复习间隔3");
            dialog.show();
        } else if (view.getId() == R.id.action_interval_4) {
            ReviewIntervalDialog dialog = new ReviewIntervalDialog(this, "复习间隔4");
            dialog.show();
        } else if (view.getId() == R.id.action_interval_5) {
            ReviewIntervalDialog dialog = new ReviewIntervalDialog(this, "复习间隔5");
            dialog.show();
        }

    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Any change marks the screen unsaved, including changes made by setChecked during
        // updateViews.
        changesSaved = false;
        int id = buttonView.getId();
        // Each switch copies its new state into the option field that matches its ID.
        if (id == R.id.option_1_switch) {
            option1Enabled = isChecked;
        }
        if (id == R.id.option_2_switch) {
            option2Enabled = isChecked;
        }
        if (id == R.id.option_3_switch) {
            option3Enabled = isChecked;
        }
        if (id == R.id.option_4_switch) {
            option4Enabled = isChecked;
        }
        if (id == R.id.option_5_switch) {
            option5Enabled = isChecked;
        }
        if (id == R.id.option_6_switch) {
            option6Enabled = isChecked;
        }
        if (id == R.id.option_7_switch) {
            option7Enabled = isChecked;
        }
        if (id == R.id.option_8_switch) {
            option8Enabled = isChecked;
        }
        if (id == R.id.option_9_switch) {
            option9Enabled = isChecked;
        }
        if (id == R.id.option_10_switch) {
            option10Enabled = isChecked;
        }
    }

    /**
     * Flashes a view once: the background color runs from fully transparent to light gray over one
     * second, each step passed to FlashUpdateListener, and at the end the saved original
     * background returns and the tag flag is cleared. A call made while a flash is still running
     * does nothing. It overwrites any other use of the view's tag.
     */
    public static void highlightView(final View view) {
        // The tag marks a highlight animation that is still running.
        if (view.getTag() instanceof Boolean) {
            if ((boolean) view.getTag()) {
                return;
            }
        }
        // Captured before animating so onAnimationEnd can put the original drawable back.
        final Drawable background = view.getBackground();
        // ArgbEvaluator blends each channel separately, so alpha rises from 0 along with the
        // color.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), 0x00000000, Color.parseColor("#F1F2F3"));
        valueAnimator.setDuration(1000);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                view.setTag(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setBackground(background);
                // Clearing the flag lets a later call flash the view again.
                view.setTag(false);
            }
        });
        valueAnimator.addUpdateListener(new FlashUpdateListener(view));
        valueAnimator.start();
    }

}
