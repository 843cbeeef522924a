/*
 * Binds a list of CustomizedPracticeItem records to RecyclerView rows. Each row shows a list title
 * with its match count, the learning status, five review markers, and a chosen-count label with a
 * select-all toggle. The full bind sets every view from the item. The payload bind lets callers
 * refresh only the chosen-count views by passing action strings. Clicks on each row's browse and
 * select-all views all go to this adapter's onClick, which reads the row position stored in the
 * view tag and forwards the list number, position and an action string to ActionListener.
 */
package com.lorvato.renviro.module.main.review;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvato.renviro.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NewAdapter extends RecyclerView.Adapter<NewAdapter.Holder> implements View.OnClickListener {
    public final Context context;
    /**
     * Held by reference as passed to the constructor, so callers that change it must notify the
     * adapter themselves.
     */
    public final ArrayList<CustomizedPracticeItem> items;
    /**
     * Must be assigned before the first click reaches onClick, which calls it directly.
     */
    public ActionListener listener;

    public NewAdapter(Context context, ArrayList<CustomizedPracticeItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CustomizedPracticeItem item = items.get(position);
        // For example, list 3 with 12 matches renders as "List-3：找到12个".
        holder.title.setText("List-" + item.getList_num() + "：找到" + item.getFinding_result() + "个");

        // Three states: none chosen hides the count and offers select-all; all chosen shows the
        // count and offers cancel; a partial selection shows the count and offers select-all. With
        // 0 found and 0 chosen the first branch wins, so the cancel label never appears for an
        // empty result.
        if (item.getChosen_num() == 0) {
            holder.chosenNumText.setVisibility(View.INVISIBLE);
            holder.selectAllView.setText("全部选择");
        } else if (item.getChosen_num() == item.getFinding_result()) {
            holder.chosenNumText.setVisibility(View.VISIBLE);
            holder.chosenNumText.setText("已选" + item.getChosen_num() + "个");
            holder.selectAllView.setText("取消全选");
        } else {
            holder.chosenNumText.setVisibility(View.VISIBLE);
            holder.chosenNumText.setText("已选" + item.getChosen_num() + "个");
            holder.selectAllView.setText("全部选择");
        }

        // A null learn_date marks a list that has not been studied yet.
        if (item.getLearn_date() != null) {
            holder.infoText.setText("该list共 " + item.getTotal_num() + " 个单词，第一次学习日期是 " + item.getLearn_date());
            holder.learnStatus.setText("学习√");
            holder.learnStatus.setSelected(true);
        } else {
            holder.infoText.setText("该list尚未开始学习，预计将学习 " + item.getTotal_num() + " 个单词");
            holder.learnStatus.setText("学习");
            holder.learnStatus.setSelected(false);
        }

        // Collecting the five views lets index i stand for review number i+1.
        ArrayList<TextView> reviewViewArrayList = new ArrayList<>();
        reviewViewArrayList.add(holder.reviewView1);
        reviewViewArrayList.add(holder.reviewView2);
        reviewViewArrayList.add(holder.reviewView3);
        reviewViewArrayList.add(holder.reviewView4);
        reviewViewArrayList.add(holder.reviewView5);

        // review_times must stay within 0..5. For example, 2 checks "复1√" and "复2√", and the next
        // loop resets 复3 to 复5. Both loops are needed because recycled holders keep the state of
        // their previous row.
        for (int i = 0; i < item.getReview_times(); i++) {
            reviewViewArrayList.get(i).setText("复" + (i + 1) + "√");
            reviewViewArrayList.get(i).setSelected(true);
        }

        for (int i = item.getReview_times(); i < 5; i++) {
            reviewViewArrayList.get(i).setText("复" + (i + 1));
            reviewViewArrayList.get(i).setSelected(false);
        }

        // The tags carry the bind-time position to onClick and are rewritten on every full bind,
        // since views are recycled.
        holder.browseView.setTag(position);
        holder.selectAllView.setTag(position);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull NewAdapter.Holder holder, int position, @NonNull @NotNull List<Object> payloads) {
        // An empty payload list means a full rebind, which the base class routes to the
        // two-argument onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            CustomizedPracticeItem item = items.get(position);
            // Partial update: only refresh the chosen-count views
            for (Object action : payloads) {
                // Each action is checked on its own, and unknown strings are ignored.
                // "show_chosen_num" matches the all-chosen state of the full bind, and
                // "refresh_chosen_num" matches the partial state.
                if (action.toString().equals("show_chosen_num")) {
                    holder.chosenNumText.setVisibility(View.VISIBLE);
                    holder.chosenNumText.setText("已选" + item.getChosen_num() + "个");
                    holder.selectAllView.setText("取消全选");
                }
                if (action.toString().equals("hide_chosen_num")) {
                    holder.chosenNumText.setVisibility(View.INVISIBLE);
                    holder.selectAllView.setText("全部选择");
                }
                if (action.toString().equals("refresh_chosen_num")) {
                    holder.chosenNumText.setVisibility(View.VISIBLE);
                    holder.chosenNumText.setText("已选" + item.getChosen_num() + "个");
                    holder.selectAllView.setText("全部选择");
                }
            }
        }
    }

    @NonNull
    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Passing false takes layout params from the parent without attaching the view;
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_review_fragment, parent, false);
        Holder holder = new Holder(view);
        holder.title = view.findViewById(R.id.itemReviewFragment_title);
        holder.infoText = view.findViewById(R.id.itemReviewFragment_learnInfo);
        holder.learnStatus = view.findViewById(R.id.itemReviewFragment_learn);
        holder.reviewView1 = view.findViewById(R.id.itemReviewFragment_review1);
        holder.reviewView2 = view.findViewById(R.id.itemReviewFragment_review2);
        holder.reviewView3 = view.findViewById(R.id.itemReviewFragment_review3);
        holder.reviewView4 = view.findViewById(R.id.itemReviewFragment_review4);
        holder.reviewView5 = view.findViewById(R.id.itemReviewFragment_review5);
        holder.chosenNumText = view.findViewById(R.id.itemReviewFragment_chosenNum);
        holder.browseView = view.findViewById(R.id.itemReviewFragment_browse);
        holder.selectAllView = view.findViewById(R.id.itemReviewFragment_selectAll);
        // One adapter-wide listener serves every row; the row is identified by the tag rather than
        // by a per-row listener.
        holder.browseView.setOnClickListener(this);
        holder.selectAllView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onClick(View v) {
        // Unboxes the Integer position stored by onBindViewHolder.
        int position = (int) v.getTag();
        if (v.getId() == R.id.itemReviewFragment_browse) {
            listener.onPracticeItemAction(items.get(position).getList_num(), position, "浏览列表");
        }
        if (v.getId() == R.id.itemReviewFragment_selectAll) {
            // Applies the same rule as the label in onBindViewHolder, so the action sent always
            // matches the text the user sees.
            if (items.get(position).getChosen_num() != 0 && items.get(position).getChosen_num() == items.get(position).getFinding_result()) {
                listener.onPracticeItemAction(items.get(position).getList_num(), position, "取消全选");
            } else {
                listener.onPracticeItemAction(items.get(position).getList_num(), position, "全部选择");
            }
        }
    }

    public interface ActionListener {
        /**
         * type receives the item's list number, not a view type.
         */
        void onPracticeItemAction(int type, int position, String content);
    }

    /**
     * Plain data holder; chosen_num is compared with finding_result to decide the select-all
     * state.
     */
    public static class CustomizedPracticeItem implements Serializable {
        int list_num;
        int finding_result;
        int chosen_num;
        int total_num;
        String learn_date;
        int review_times;

        public int getChosen_num() {
            return chosen_num;
        }

        public int getFinding_result() {
            return finding_result;
        }

        public int getList_num() {
            return list_num;
        }

        public void setList_num(int list_num) {
            this.list_num = list_num;
        }

        public void setTotal_num(int total_num) {
            this.total_num = total_num;
        }

        public int getTotal_num() {
            return total_num;
        }

        public void setLearn_date(String learn_date) {
            this.learn_date = learn_date;
        }

        public String getLearn_date() {
            return learn_date;
        }

        public int getReview_times() {
            return review_times;
        }

        public void setReview_times(int review_times) {
            this.review_times = review_times;
        }

        public void setFinding_result(int finding_result) {
            this.finding_result = finding_result;
        }

        public void setChosen_num(int chosen_num) {
            this.chosen_num = chosen_num;
        }
    }

    /**
     * The fields are filled in onCreateViewHolder right after construction, not by this
     * constructor.
     */
    public class Holder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView infoText;
        public TextView learnStatus;
        public TextView reviewView1;
        public TextView reviewView2;
        public TextView reviewView3;
        public TextView reviewView4;
        public TextView reviewView5;
        public TextView chosenNumText;
        public TextView browseView;
        public TextView selectAllView;

        public Holder(View view) {
            super(view);
        }
    }
}
