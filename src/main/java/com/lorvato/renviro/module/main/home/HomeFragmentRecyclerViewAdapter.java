/*
 * RecyclerView adapter that renders task cards from one of two lists: a non-null records list
 * takes precedence over items in both getItemCount and onBindViewHolder. Every row uses the
 * item_today_completed layout wrapped in a TaskHolder. The status string picks one tint for the
 * card background and all three texts. setActivityContent must be called before rows are created,
 * since inflation and colour lookup both go through activity.
 */
package com.lorvato.renviro.module.main.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvato.renviro.R;

import java.util.ArrayList;

public class HomeFragmentRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Review rows, shown only while records is null; a null items list gives zero rows.
     */
    public ArrayList<ReviewItem> items;
    public FragmentActivity activity;

    public HomeFragmentRecyclerViewAdapter() {
    }

    public HomeFragmentRecyclerViewAdapter(int i) {
    }

    /** The older home tab's task rows; when set, they are shown instead of items. */
    public ArrayList<RecordItem> records;

    public void setActivityContent(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * This does not notify the adapter, so the switch to record rows appears only on the next
     * notification or rebind.
     */
    public void setItemContent(ArrayList<RecordItem> records) {
        this.records = records;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is only one view type, so viewType is not consulted and every holder is a
        // TaskHolder; that is what makes the cast in onBindViewHolder hold.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_today_completed, parent, false);
        return new TaskHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TaskHolder taskHolder = (TaskHolder) holder;
        if (records != null) {
            // A task of the day: its date, how much of it is done, and its status (进行中 in its own colour).
            RecordItem record = records.get(position);
            // Any status other than 进行中, for example 已完成 or 未开始, gets completed_bg.
            int color = activity.getColor(record.status.equals("进行中") ? R.color.processing_bg : R.color.completed_bg);
            taskHolder.itemBackground.getBackground().setTint(color);
            taskHolder.titleView.setTextColor(color);
            taskHolder.subtitleView.setTextColor(color);
            taskHolder.statusView.setTextColor(color);
            taskHolder.titleView.setText(record.date);
            // With done 3 and total 5 the subtitle reads 已完成3/5.
            taskHolder.subtitleView.setText("已完成" + record.done + "/" + record.total);
            taskHolder.statusView.setText(record.status);
            // Returning here keeps record rows from falling through to the items lookup.
            return;
        }
        ReviewItem item = items.get(position);
        //设置卡片背景颜色
        if (item.status.equals("已完成")) {
            int color = activity.getColor(R.color.completed_bg);
            taskHolder.itemBackground.getBackground().setTint(color);
            taskHolder.titleView.setTextColor(color);
            taskHolder.subtitleView.setTextColor(color);
            taskHolder.statusView.setTextColor(color);
        }
        if (item.status.equals("进行中")) {
            int color = activity.getColor(R.color.processing_bg);
            taskHolder.itemBackground.getBackground().setTint(color);
            taskHolder.titleView.setTextColor(color);
            taskHolder.subtitleView.setTextColor(color);
            taskHolder.statusView.setTextColor(color);
        }
        if (item.status.equals("未开始")) {
            int color = activity.getColor(R.color.completed_bg);
            taskHolder.itemBackground.getBackground().setTint(color);
            taskHolder.titleView.setTextColor(color);
            taskHolder.subtitleView.setTextColor(color);
            taskHolder.statusView.setTextColor(color);
        }

        //设置每个卡片的标题和副标题，并区分是复习list还是新词list
        int reviewCount = item.reviewCount;
        int listId = item.listId;
        int daysSinceReview = item.daysSinceReview;
        String status = item.status;

        // A non-zero reviewCount gives a review card: reviewCount 2, listId 7 and daysSinceReview
        // 3 give 第2次复习List-7 and 距上次复习已3天. A zero count with listId 100000 gives the daily summary
        // card, and any other zero-count id gives a new-words card.
        if (reviewCount != 0) {
            // 这是第 N 次复习
            taskHolder.titleView.setText("第" + reviewCount + "次复习List-" + listId);
            taskHolder.subtitleView.setText("距上次复习已" + daysSinceReview + "天");
            taskHolder.statusView.setText(status);
        } else if (reviewCount == 0 && listId != 100000) {
            // 这是学习新词List
            taskHolder.titleView.setText("学习List-" + listId);
            taskHolder.subtitleView.setText("按计划学习新词汇");
            taskHolder.statusView.setText(status);
        } else if (reviewCount == 0 && listId == 100000) {
            taskHolder.titleView.setText("今日小结纠错");
            // The number shown is the row's adapter position, so a summary card in row 4 reads
            // 今日4个List纠错.
            taskHolder.subtitleView.setText("今日" + position + "个List纠错");
            taskHolder.statusView.setText(status);
        }
    }

    @Override
    public int getItemCount() {
        // records is checked first, matching onBindViewHolder, so the count and the bound rows
        // come from the same list.
        if (records != null) {
            return records.size();
        }
        return items == null ? 0 : items.size();
    }

    /**
     * One review-list row: the ordinal shown as 第N次复习 (0 marks a non-review card), the list id,
     * the days since the last review, and a status compared against 已完成, 进行中 and 未开始.
     */
    public static final class ReviewItem {
        public int reviewCount;
        public int listId;
        public int daysSinceReview;
        public String status;

        public final int getReviewCount() {
            return reviewCount;
        }

        public final String getStatus() {
            return status;
        }
    }

    /** One task of the older home tab: done of total, its date and status. */
    public static final class RecordItem {
        public int done;
        public int total;
        public String date;
        public String status;
    }

    /**
     * Looks up the four child views by id once per inflated row, so binding does no further
     * lookups.
     */
    public static class TaskHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView subtitleView;
        public final TextView statusView;
        public final View itemBackground;

        public TaskHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.task_title);
            subtitleView = itemView.findViewById(R.id.task_subtitle);
            statusView = itemView.findViewById(R.id.task_status);
            itemBackground = itemView.findViewById(R.id.item_background);
        }
    }
}
