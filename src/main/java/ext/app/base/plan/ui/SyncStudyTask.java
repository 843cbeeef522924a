package ext.app.base.plan.ui;

import com.lorvato.renviro.plan.ui.MemorizeWordActivity;
import com.lorvato.renviro.sqlite.bean.WordTable;
import com.lorvato.renviro.sqlite.table.StudyTable;
import com.lorvato.renviro.sqlite.table.TodayTable;

import org.litepal.LitePal;

/**
 * Counts the day's progress of the study screen off the UI thread (words learnt today, words still
 * queued) and shows it in its counter line.
 */
public final class SyncStudyTask implements Runnable {
    public final MemorizeWordActivity activity;
    public final int bookId;
    public final boolean needMore;

    public SyncStudyTask(MemorizeWordActivity activity, int bookId, boolean needMore) {
        this.activity = activity;
        this.bookId = bookId;
        this.needMore = needMore;
    }

    @Override
    public void run() {
        int learnt = LitePal.where("studydate == date('now','localtime') and isstudy = 1").count(WordTable.class);
        int queued = LitePal.count(TodayTable.class) + LitePal.count(StudyTable.class);
        String text = "今日已学" + learnt + "个单词，还剩" + queued + "个";
        activity.runOnUiThread(() -> activity.newReplyView.setText(text));
    }
}
