/*
 * Supplies search-result rows: each created row has its l32 root wired to this adapter as click
 * listener, and onClick reacts only to clicks on that root, reading the clicked row's position
 * from the view's tag.
 */
package com.lorvato.renviro.module.main.treeview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvato.renviro.R;

import org.jetbrains.annotations.NotNull;

public class TreeViewSearchRecyclerViewAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    @Override
    public final int getItemCount() {
        throw null;
    }

    @Override
    public final void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns TreeViewSearchHolder instances.
        TreeViewSearchHolder holder1 = (TreeViewSearchHolder) holder;
        throw null;
    }

    @NonNull
    @NotNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_tree_view_search, parent, false);
        TreeViewSearchHolder holder = new TreeViewSearchHolder(view);
        ViewGroup rootView = view.findViewById(R.id.l32);
        // One listener, the adapter itself, serves every row, so the clicked row is told apart by
        // its tag rather than by a listener per row.
        rootView.setOnClickListener(this);
        TextView tvLevel1 = view.findViewById(R.id.tv_search_result_level_1);
        TextView tvLevel2 = view.findViewById(R.id.tv_search_result_level_2);
        return holder;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.l32) {
            // Unboxes the tag to an int, so the tag must hold an Integer; a null or non-Integer
            // tag would throw here.
            int position = (int) v.getTag();
            throw null;
        }
    }

    /****************************************************************
     * ViewHolder
     ****************************************************************/

    public class TreeViewSearchHolder extends RecyclerView.ViewHolder {
        /**
         * Declared as an inner class, so each holder keeps a reference to the adapter that created
         * it.
         */
        public TreeViewSearchHolder(View itemView) {
            super(itemView);
        }
    }
}
