/*
 * Binds ReviewRecyclerViewItem rows from item_review_card: content text, a learn label, and four
 * count buttons that toggle when tapped. The adapter is the click handler for all four buttons.
 * Each bind stores the row position in the buttons' tags, and onClick maps the button id to a
 * column from 2 to 5. Selection is kept outside the views, in a map keyed by item, so recycled
 * views get the right selected state when bound again.
 */
package com.lorvato.renviro.module.main.review;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvato.renviro.R;

import org.jetbrains.annotations.NotNull;

import android.content.Context;

import java.util.ArrayList;
import java.util.IdentityHashMap;

/** @noinspection ALL*/
public class ReviewRecyclerViewAdapter
        extends RecyclerView.Adapter<ReviewRecyclerViewAdapter.ReviewItemHolder> implements View.OnClickListener {

    /**
     * A tap on one of a row's four count buttons: the column (2 to 5) when it gets selected, the
     * negative column when it gets deselected.
     */
    public interface ReviewListListener {
        void onItemClicked(View view, int position, int radioBtnStatus);
    }

    /**
     * Held by reference; positions from tags index straight into it.
     */
    private final ArrayList<ReviewRecyclerViewItem> items;
    private final Context context;
    /**
     * Optional; toggle checks for null, so taps still update selection state without a listener.
     */
    private ReviewListListener reviewListListener;
    /**
     * Keyed by object identity, not equals, so two equal items keep separate state; array index is
     * column minus 2, in the same order as the buttons in bind.
     */
    private final IdentityHashMap<ReviewRecyclerViewItem, boolean[]> selections = new IdentityHashMap<>();

    public ReviewRecyclerViewAdapter(ArrayList<ReviewRecyclerViewItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setReviewListListener(ReviewListListener reviewListListener) {
        this.reviewListListener = reviewListListener;
    }

    /** Selects or deselects the count column of the tapped button and reports it. */
    private void toggle(View v, int position, int column) {
        // The view's flag is flipped first and then copied into the map, which is what bind reads.
        // Example: the first tap on expand in row 4 creates an all-false array, sets index 1 to
        // true and reports 3.
        v.setSelected(!v.isSelected());
        boolean[] state = selections.get(items.get(position));
        // A row's array is created on its first tap, so untouched rows have no entry.
        if (state == null) {
            state = new boolean[4];
            selections.put(items.get(position), state);
        }
        state[column - 2] = v.isSelected();
        if (reviewListListener != null) {
            reviewListListener.onItemClicked(v, position, v.isSelected() ? column : -column);
        }
    }

    /*
     * 点击事件，优化，不需要每次创建new View.OnClickListener
     * */
    /** @noinspection ALL */
    @Override
    public void onClick(View v) {
        // The position stored by the latest bind of this holder.
        int pos = (int) v.getTag();//获取位置
        // Ids map to columns 2 to 5 in the same order as the getTv2 to getTv5 counts.
        if (v.getId() == R.id.item_review_button) {
            toggle(v, pos, 2);
        }
        if (v.getId() == R.id.item_expand_button) {
            toggle(v, pos, 3);
        }
        if (v.getId() == R.id.item_collect_button) {
            toggle(v, pos, 4);
        }
        if (v.getId() == R.id.item_action_button) {
            toggle(v, pos, 5);
        }
    }


    /*
     * 这里指创建item布局的方法
     * */
    /** @noinspection ALL*/
    @NonNull
    @NotNull
    @Override
    public ReviewRecyclerViewAdapter.ReviewItemHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater =
                LayoutInflater.from(context);
        View rootView = layoutInflater.inflate(R.layout.item_review_card, parent, false);
        // The holder caches no child views, so bind looks each one up again by id.
        ReviewRecyclerViewAdapter.ReviewItemHolder itemViewHolder = new ReviewRecyclerViewAdapter.ReviewItemHolder(rootView);
        //子view
        TextView reviewContent = rootView.findViewById(R.id.item_review_content);
        TextView learnButton = rootView.findViewById(R.id.item_review_learn_button);
        TextView reviewButton = rootView.findViewById(R.id.item_review_button);
        TextView expandButton = rootView.findViewById(R.id.item_expand_button);
        TextView collectButton = rootView.findViewById(R.id.item_collect_button);
        TextView actionButton = rootView.findViewById(R.id.item_action_button);

        //监听
        reviewButton.setOnClickListener(this);
        expandButton.setOnClickListener(this);
        collectButton.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        return itemViewHolder;
    }


    @Override
    public void onBindViewHolder(@NotNull ReviewRecyclerViewAdapter.ReviewItemHolder
                                         holder, int position) {
        ReviewRecyclerViewItem item = items.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.item_review_content)).setText(item.getTv0());
        ((TextView) view.findViewById(R.id.item_review_learn_button)).setText(item.getTv1());
        // This order must match counts and the selection array, with i equal to the column minus
        // 2.
        int[] buttons = {R.id.item_review_button, R.id.item_expand_button, R.id.item_collect_button, R.id.item_action_button};
        String[] counts = {item.getTv2(), item.getTv3(), item.getTv4(), item.getTv5()};
        for (int i = 0; i < buttons.length; i++) {
            TextView button = view.findViewById(buttons[i]);
            button.setText(counts[i]);
            // Re-tagged on every bind because holders are reused across positions.
            button.setTag(position);
            // Items never tapped have no map entry and show unselected; containsKey keeps the
            // array lookup from returning null.
            button.setSelected(selections.containsKey(item) && selections.get(item)[i]);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /*
     * 自定义类，继承viewHolder
     * */
    public final class ReviewItemHolder
            extends RecyclerView.ViewHolder {

        public ReviewItemHolder(View itemView) {
            super(itemView);

        }

    }


}
