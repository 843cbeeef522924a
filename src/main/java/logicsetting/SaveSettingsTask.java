package logicsetting;

import app.storage.StudyConfigStorage;

import com.lorvato.renviro.module.setting.activity.ActivityLogicSetting;
import com.tencent.mmkv.MMKV;

/**
 * Stores the review logic the screen shows, where learning and review read it, then reports the
 * save (message 1).
 */
public final class SaveSettingsTask implements Runnable {
    public final ActivityLogicSetting activity;

    public SaveSettingsTask(ActivityLogicSetting activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MMKV store = StudyConfigStorage.INSTANCE.getStorage();
        store.encode("ReviewTimes", activity.reviewCount);
        store.encode("intervalBeforeReview_1", activity.interval1Days);
        store.encode("intervalBeforeReview_2", activity.interval2Days);
        store.encode("intervalBeforeReview_3", activity.interval3Days);
        store.encode("intervalBeforeReview_4", activity.interval4Days);
        store.encode("intervalBeforeReview_5", activity.interval5Days);
        store.encode("isRecollectInReview", activity.option1Enabled);
        store.encode("isSelectChineseInReview", activity.option2Enabled);
        store.encode("isSelectWordInReview", activity.option3Enabled);
        store.encode("isSpellInReview", activity.option4Enabled);
        store.encode("isSelectByVoiceInReview", activity.option5Enabled);
        store.encode("isRecollectInLearn", activity.option6Enabled);
        store.encode("isSelectChineseInLearn", activity.option7Enabled);
        store.encode("isSelectWordInLearn", activity.option8Enabled);
        store.encode("isSpellInLearn", activity.option9Enabled);
        store.encode("isSelectByVoiceInLearn", activity.option10Enabled);
        activity.changesSaved = true;
        activity.messageHandler.sendEmptyMessage(1);
    }
}
