package logicsetting;

import app.storage.StudyConfigStorage;

import com.lorvato.renviro.database.tables.CleanUpRecordTable;
import com.lorvato.renviro.module.setting.activity.ActivityLogicSetting;

import org.litepal.LitePal;

/**
 * Reads the review logic (review count, the intervals, the steps of learning and review) off the
 * UI thread, then lets the screen show it (message 0).
 */
public final class LoadSettingsTask implements Runnable {
    public final ActivityLogicSetting activity;

    public LoadSettingsTask(ActivityLogicSetting activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        StudyConfigStorage config = StudyConfigStorage.INSTANCE;
        activity.cleanUpRecord = LitePal.findLast(CleanUpRecordTable.class);
        activity.reviewCount = config.reviewTimes();
        activity.interval1Days = config.interval1();
        activity.interval2Days = config.interval2();
        activity.interval3Days = config.interval3();
        activity.interval4Days = config.interval4();
        activity.interval5Days = config.interval5();
        // options 1-5: the steps of review; 6-10: the steps of learning new words
        activity.option1Enabled = config.isRecollectInReview();
        activity.option2Enabled = config.isSelectChineseInReview();
        activity.option3Enabled = config.isSelectWordInReview();
        activity.option4Enabled = config.isSpellInReview();
        activity.option5Enabled = config.isSelectByVoiceInReview();
        activity.option6Enabled = config.isRecollectInLearn();
        activity.option7Enabled = config.isSelectChineseInLearn();
        activity.option8Enabled = config.isSelectWordInLearn();
        activity.option9Enabled = config.isSpellInLearn();
        activity.option10Enabled = config.isSelectByVoiceInLearn();
        activity.messageHandler.sendEmptyMessage(0);
    }
}
