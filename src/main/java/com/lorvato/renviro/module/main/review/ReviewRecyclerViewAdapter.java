package com.lorvato.renviro.module.main.review;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvato.renviro.R;

import org.jetbrains.annotations.NotNull;

/** @noinspection ALL*/
public class ReviewRecyclerViewAdapter
        extends RecyclerView.Adapter<ReviewRecyclerViewAdapter.ReviewItemHolder> implements View.OnClickListener {

    /*
     * 点击事件，优化，不需要每次创建new View.OnClickListener
     * */
    /** @noinspection ALL */
    @Override
    public void onClick(View v) {
        // The position comes from the clicked view's tag, which must hold an Integer.
        int pos = (int) v.getTag();//获取位置
        if (v.getId() == R.id.item_review_button) {
            throw null;
        }
        if (v.getId() == R.id.item_expand_button) {
            throw null;
        }
        if (v.getId() == R.id.item_collect_button) {
            throw null;
        }
        if (v.getId() == R.id.item_action_button) {
            throw null;
        }
        throw null;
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
                LayoutInflater.from(null);
        // attachToRoot is false; RecyclerView attaches the row itself.
        View rootView = layoutInflater.inflate(R.layout.item_review_card, parent, false);
        ReviewRecyclerViewAdapter.ReviewItemHolder itemViewHolder = new ReviewRecyclerViewAdapter.ReviewItemHolder(rootView);
        //子view
        TextView reviewContent = rootView.findViewById(R.id.item_review_content);
        // Child views are looked up only to wire clicks, and the holder keeps no reference to
        // them.
        TextView learnButton = rootView.findViewById(R.id.item_review_learn_button);
        TextView reviewButton = rootView.findViewById(R.id.item_review_button);
        TextView expandButton = rootView.findViewById(R.id.item_expand_button);
        TextView collectButton = rootView.findViewById(R.id.item_collect_button);
        TextView actionButton = rootView.findViewById(R.id.item_action_button);

        //监听
        reviewButton.setOnClickListener(this);
        // All four buttons share this adapter as listener, and onClick tells them apart by view
        // id.
        expandButton.setOnClickListener(this);
        collectButton.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        return itemViewHolder;
    }


    @Override
    public void onBindViewHolder(@NotNull ReviewRecyclerViewAdapter.ReviewItemHolder
                                         holder, int position) {
        throw null;
    }

    @Override
    public int getItemCount() {
        throw null;
    }


    /*
     * 自定义类，继承viewHolder
     * */
    public final class ReviewItemHolder
            extends RecyclerView.ViewHolder {

        /**
         * Holds only the root item view.
         */
        public ReviewItemHolder(View itemView) {
            super(itemView);

        }

    }


}
