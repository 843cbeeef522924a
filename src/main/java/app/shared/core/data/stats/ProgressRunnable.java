package app.shared.core.data.stats;

import com.lorvato.renviro.sqlite.table.ProgressTable;

import org.litepal.LitePal;

import common.base.core.data.util.DateFormatUtils;

import java.util.Date;

/**
 * Keeps today's rates of the oldest home tab in today's ProgressTable row (made on the first save of
 * the day): the review rate as the new-word ratio, the task rate as the done rate, the error rate;
 * the home tab's line chart draws the last seven days with a done rate.
 */
public final class ProgressRunnable implements Runnable {
    private final float reviewRate;
    private final float taskRate;
    private final int errorRate;

    public ProgressRunnable(float reviewRate, float taskRate, int errorRate) {
        this.reviewRate = reviewRate;
        this.taskRate = taskRate;
        this.errorRate = errorRate;
    }

    @Override
    public void run() {
        String today = DateFormatUtils.format(new Date());
        ProgressTable row = LitePal.where("createdate = ?", today).findFirst(ProgressTable.class);
        if (row == null) {
            row = new ProgressTable();
            row.setCreateDate(today);
        }
        row.setNewWordRatio(reviewRate);
        row.setDoneRate(taskRate);
        row.setErrorRate(errorRate);
        row.save();
    }
}
