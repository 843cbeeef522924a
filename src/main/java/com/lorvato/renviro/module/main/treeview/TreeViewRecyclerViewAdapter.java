/*
 * Supplies rows for a tree list: onCreateViewHolder inflates item_layout_item_tree without
 * attaching it and wraps it in a TreeViewItemHolder, which looks up the row's level-one container
 * and the text views for levels two to four.
 */
package com.lorvato.renviro.module.main.treeview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvato.renviro.R;

import org.jetbrains.annotations.NotNull;

public class TreeViewRecyclerViewAdapter extends RecyclerView.Adapter {
    @Override
    public final int getItemCount() {
        throw null;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder in this adapter only ever returns
        // TreeViewItemHolder instances.
        TreeViewItemHolder holder1 = (TreeViewItemHolder) holder;
        throw null;
    }

    @NonNull
    @NotNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout parameters
        // but leaves attaching it to the RecyclerView, which adds and removes rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_item_tree, parent, false);
        return new TreeViewItemHolder(view);
    }

    /****************************************************************
     * ViewHolder
     ****************************************************************/

    public static final class TreeViewItemHolder extends RecyclerView.ViewHolder {
        /**
         * Runs once for each created row; the lookups depend on the IDs declared in
         * item_layout_item_tree, and any ID absent there yields null.
         */
        public TreeViewItemHolder(View itemView) {
            super(itemView);
            LinearLayout level1 = itemView.findViewById(R.id.l11);
            TextView item1 = itemView.findViewById(R.id.tv_item_1);
            TextView item2 = itemView.findViewById(R.id.tv_item_2);
            TextView level21 = itemView.findViewById(R.id.tv_level_2_1);
            TextView level22 = itemView.findViewById(R.id.tv_level_2_2);
            TextView level23 = itemView.findViewById(R.id.tv_level_2_3);
            TextView level31 = itemView.findViewById(R.id.tv_level_3_1);
            TextView level32 = itemView.findViewById(R.id.tv_level_3_2);
            TextView level41 = itemView.findViewById(R.id.tv_level_4_1);
            TextView level42 = itemView.findViewById(R.id.tv_level_4_2);
        }
    }
}
