/*
 * Shows one card per CustomizedPracticeItem: a header with the list number and found count, the
 * learn state, five review marks, and the chosen count with a select-all button.
 * onCreateViewHolder inflates item_review, caches the child views in Holder, and makes the adapter
 * itself the click handler for the browse and select-all buttons. Every bind stores the row
 * position in those two buttons' tags. onClick reads the tag back, looks up the item, and passes
 * list_num, the position and an action string to ItemActionListener. Partial binds with string
 * payloads touch only the chosen text and the select-all label.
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

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NewReviewAdapter extends RecyclerView.Adapter<NewReviewAdapter.Holder> implements View.OnClickListener {

    public final Context context;
    /**
     * The constructor does not set this; it must be assigned before any browse or select-all tap,
     * because onClick calls it directly.
     */
    public ItemActionListener listener;
    /**
     * The caller's list is held by reference; chosen counts are read from it at bind time and at
     * click time, so the caller's changes show at the next bind.
     */
    public final ArrayList<CustomizedPracticeItem> items;


    @NonNull
    @NotNull
    @Override
    public Holder onCreateViewHolder(@NonNull @
            NotNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater =
                LayoutInflater.from(context);
        View rootView = layoutInflater.inflate(R.layout.item_review, parent, false);
        Holder itemViewHolder = new Holder(rootView);
        //子view
        itemViewHolder.listHeader = rootView.findViewById(R.id.item_list_header);//头部list-xxx
        itemViewHolder.infoText = rootView.findViewById(R.id.item_info_text);//内容
        itemViewHolder.learnButton = rootView.findViewById(R.id.item_learn_button);//第1次学习
        itemViewHolder.reviewMark1 = rootView.findViewById(R.id.item_review_mark_text_1);//复1
        itemViewHolder.reviewMark2 = rootView.findViewById(R.id.item_review_mark_text_2);//复2
        itemViewHolder.reviewMark3 = rootView.findViewById(R.id.item_review_mark_text_3);//复3
        itemViewHolder.reviewMark4 = rootView.findViewById(R.id.item_review_mark_text_4);//复4
        itemViewHolder.reviewMark5 = rootView.findViewById(R.id.item_review_mark_text_5);//复5
        itemViewHolder.chosenText = rootView.findViewById(R.id.item_chosen_text);//已选选词
        itemViewHolder.browseButton = rootView.findViewById(R.id.item_browse_button);//浏览按钮
        itemViewHolder.selectAllButton = rootView.findViewById(R.id.item_select_all_button);//全选按钮
        //监听
        itemViewHolder.browseButton.setOnClickListener(this);
        // One handler, the adapter, serves every row; onClick tells rows apart by the tag set at
        // bind and tells buttons apart by view id.
        itemViewHolder.selectAllButton.setOnClickListener(this);
        return itemViewHolder;
    }


    /**
     * RecyclerView calls this with payloads from notifyItemChanged(pos, payload); an empty list
     * falls back through super to the two-argument full bind below.
     */
    @Override
    public void onBindViewHolder(@NonNull @NotNull Holder holder, int position, @
            NonNull @
            NotNull List<Object> payloads) {

        //没有payload时整体刷新
        if (payloads.isEmpty()) {
            //完整的bindViewHolder
            super.onBindViewHolder(holder, position, payloads);
        }
        //增量更新方式
        else {
            CustomizedPracticeItem reviewCardsEntry = items.get(position);


            // Each payload is matched by toString against three keys and unknown ones are ignored;
            // several are applied in order, so the last one decides. Example: "show_chosen_num"
            // with 3 chosen shows "已选3个" and labels the button "取消全选".
            for (Object playLoad : payloads) {
                if (playLoad.toString().equals("show_chosen_num")) {
                    holder.chosenText.setVisibility(View.VISIBLE);
                    String s = "已选" + reviewCardsEntry.getChosen_num() + "个";
                    holder.chosenText.setText(s);
                    holder.selectAllButton.setText("取消全选");
                }
                if (playLoad.toString().equals("hide_chosen_num")) {
                    // INVISIBLE rather than GONE keeps the text's space, so the row layout does
                    // not shift.
                    holder.chosenText.setVisibility(View.INVISIBLE);
                    holder.selectAllButton.setText("全部选择");
                }
                // Unlike show/hide, this picks visibility from the count: 0 hides the text, while
                // 4 shows "已选4个".
                if (playLoad.toString().equals("refresh_chosen_num")) {
                    int i = reviewCardsEntry.getChosen_num();
                    if (i == 0)
                        holder.chosenText.setVisibility(View.INVISIBLE);
                    else
                        holder.chosenText.setVisibility(View.VISIBLE);
                    String s = "已选" + i + "个";
                    holder.chosenText.setText(s);
                    holder.selectAllButton.setText("全部选择");
                }
            }
            // Re-tagging here keeps clicks after a partial update reporting the current position.
            holder.browseButton.setTag(position);
            holder.selectAllButton.setTag(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull Holder holder, int
            position) {
        //获取当前position位置的数据实体
        CustomizedPracticeItem reviewCardsEntry = items.get(position);

        //给holder设置数据
        holder.listHeader.setText("List-" + reviewCardsEntry.list_num + "：找到" + reviewCardsEntry.finding_result + "个");
        // Three cases decide the select-all label. With 0 chosen, the text is hidden and the label
        // is "全部选择". With all found chosen, e.g. 7 of 7, it shows "已选7个" and "取消全选". Otherwise it
        // shows the count and "全部选择". A list with 0 found and 0 chosen takes the first case.
        int chosenNum = reviewCardsEntry.getChosen_num();

        //已选、全部选择
        if (chosenNum == 0) {
            holder.chosenText.setVisibility(View.INVISIBLE);
            holder.selectAllButton.setText("全部选择");
        } else if (reviewCardsEntry.getChosen_num() == reviewCardsEntry.finding_result) {
            holder.chosenText.setVisibility(View.VISIBLE);
            holder.chosenText.setText("已选" + reviewCardsEntry.getChosen_num() + "个");
            holder.selectAllButton.setText("取消全选");
        } else {
            holder.chosenText.setVisibility(View.VISIBLE);
            holder.chosenText.setText("已选" + reviewCardsEntry.getChosen_num() + "个");
            holder.selectAllButton.setText("全部选择");
        }

        //第1次学习，的日期
        if (reviewCardsEntry.learn_date != null) {
            // A non-null learn_date marks the list as learned: the date goes into the info text
            // and the learn button is drawn selected.
            holder.infoText.setText("该list共 " + reviewCardsEntry.total_num + " 个单词，第一次学习日期是 " + reviewCardsEntry.learn_date);
            holder.learnButton.setText("学习√");
            holder.learnButton.setSelected(true);
        } else {
            holder.infoText.setText("该list尚未开始学习，预计将学习 " + reviewCardsEntry.total_num + " 个单词");
            holder.learnButton.setText("学习");
            holder.learnButton.setSelected(false);
        }

        //复习次数
        ArrayList<TextView> reviewMarks = new ArrayList<>();
        reviewMarks.add(holder.reviewMark1);
        reviewMarks.add(holder.reviewMark2);
        reviewMarks.add(holder.reviewMark3);
        reviewMarks.add(holder.reviewMark4);
        reviewMarks.add(holder.reviewMark5);
        // The first review_times marks get a check and selected state, and the rest are reset
        // because holders are reused. For example, review_times 2 gives 复1√ 复2√ 复3 复4 复5. Values
        // from 0 to 5 are expected, since only five marks exist.
        for (int i = 0; i < reviewCardsEntry.review_times; i++) {
            //处理完成的样式
            reviewMarks.get(i).setText("复" + (i + 1) + "√");
            reviewMarks.get(i).setSelected(true);
        }
        for (int i = reviewCardsEntry.review_times; i < 5; i++) {
            //处理未完成的样式
            reviewMarks.get(i).setText("复" + (i + 1));
            reviewMarks.get(i).setSelected(false);
        }

        //点击事件设置pos位置值
        holder.browseButton.setTag(position);
        holder.selectAllButton.setTag(position);


    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public NewReviewAdapter(Context context, ArrayList<CustomizedPracticeItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // The tag must be the Integer stored by a bind; the cast unboxes it.
        int pos = (int) v.getTag();//获取位置

        if (v.getId() == R.id.item_browse_button) {
            //获取list_num
            int list_num = items.get(pos).list_num;
            //发送点击事件
            listener.onActionClick(list_num, pos, "浏览列表");
        }
        if (v.getId() == R.id.item_select_all_button) {
            CustomizedPracticeItem item = items.get(pos);
            int list_num = item.list_num;
            // Uses the same all-chosen test as the bind, so the action sent matches the label
            // shown: full selection sends "取消全选", anything less sends "全部选择".
            if (item.getChosen_num() == item.finding_result)
                listener.onActionClick(list_num, pos, "取消全选");
            else
                listener.onActionClick(list_num, pos, "全部选择");
        }

    }

    public class Holder extends RecyclerView.ViewHolder {
        public TextView listHeader;//头部list-xxx
        public TextView infoText;//内容
        public TextView learnButton;//第1次学习
        public TextView reviewMark1;//复1
        public TextView reviewMark2;//复2
        public TextView reviewMark3;//复3
        public TextView reviewMark4;//复4
        public TextView reviewMark5;//复5
        public TextView chosenText;//已选选词
        public TextView browseButton;//浏览按钮
        public TextView selectAllButton;//全选按钮

        public Holder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Receives the tapped row's list_num, its adapter position, and one of "浏览列表", "全部选择" or
     * "取消全选".
     */
    public interface ItemActionListener {
        //定义接口，方法:点击事件回调

        /**
         * 监听浏览、全选、取消全选点击
         */
        void onActionClick(int list_num, int pos, @NonNull String action);
    }


}
