/*
 * Feeds a RecyclerView with a mixed list of section headers and level rows, and opens the word
 * list for a level when its row's action area is tapped. Each AdapterItem reports a view type, 0
 * for HeaderItem and 1 for LevelItem. getItemViewType passes that type on, so onCreateViewHolder
 * builds the matching holder and onBindViewHolder casts both item and holder to match. The adapter
 * position is stored as a tag on each level row's action view. onClick reads that tag back to gate
 * access by user status and to find the LevelItem whose level string becomes the "level" extra for
 * ActivityWordList.
 */
package com.lorvato.renviro.module.main.home;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasalor.common.dialog.ConfirmDialog;

import java.util.ArrayList;

import session.UserSession;

public class SecondFragmentRecyclerViewAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * No constructor sets these fields, so the owner must assign both before the adapter is
     * attached; getItemCount reads items directly.
     */
    public Context context;
    public ArrayList<AdapterItem> items;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // An item's type and its holder's type must agree, because onBindViewHolder casts on this
        // value alone.
        return items.get(position).getType();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AdapterViewHolder adapterViewholder = (AdapterViewHolder) holder;
        int viewtype = getItemViewType(position);
        ArrayList<AdapterItem> items = this.items;

        if (viewtype == 0){
            HeaderItem item = (HeaderItem) items.get(position);
            ((HeaderViewHolder)adapterViewholder).titleView.setText(item.title);
        }

        if (getItemViewType(position) == 1){
            LevelItem item = (LevelItem) items.get(position);
            LevelViewHolder viewholder = (LevelViewHolder) adapterViewholder;
            viewholder.titleView.setText(item.title);
            viewholder.levelView.setText(item.level);
            viewholder.descriptionView.setText(item.description);
            // The tag is rewritten on every bind, so after recycling it holds the row's current
            // position.
            viewholder.actionView.setTag(position);
        }
    }

    @Override
    public final void onClick(View v) {
        // index is the adapter position with headers counted. With one header at 0, levels at 1 to
        // 3 open freely, and the level at position 4 is the first that needs a logged-in paying
        // user.
        Integer index = (Integer)v.getTag();
        // 前四项之后的内容仅对会员开放
        if (index > 3 && !(UserSession.isLoggedIn() && UserSession.loadUser().isPay())){
            // The dialog listener receives this adapter, and the return that follows keeps a gated
            // row from starting any activity.
            ConfirmDialog.show(context, "", "当前目标为会员专享，是否开通会员？",
                    "去开通", "不了"
                    , new VipDialogListener(0, this));
            return;
        }

        // Only the action view registers this adapter as its listener, so its id is the only case
        // and any other id does nothing.
        switch (v.getId()) {
            case 2131231079:
                LevelItem item = (LevelItem)items.get(index);
                Intent intent = new Intent(context, ActivityWordList.class);
                intent.putExtra("level", item.level);
                context.startActivity(intent);
                break;
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 0:{
                View view = LayoutInflater.from(this.context).inflate(2131427778, parent, false);
                HeaderViewHolder headerViewHolder = new HeaderViewHolder(view);
                viewHolder = headerViewHolder;
                headerViewHolder.titleView = view.findViewById(2131232497);
            }
            break;
            // default shares the case 1 block, so an unknown view type still gets a level row
            // holder instead of null.
            default:
            case 1: {
                View view = LayoutInflater.from(this.context).inflate(2131427505, parent, false);
                LevelViewHolder levelViewHolder = new LevelViewHolder(view);
                viewHolder = levelViewHolder;
                levelViewHolder.titleView = view.findViewById(2131231080);
                levelViewHolder.levelView = view.findViewById(2131231077);
                levelViewHolder.descriptionView = view.findViewById(2131231078);
                levelViewHolder.actionView = view.findViewById(2131231079);
                levelViewHolder.actionView.setOnClickListener(this);
            }
            break;
        }
        return viewHolder;
    }

    /**
     * These item classes are inner, non-static classes, so each instance can only be created
     * through an enclosing adapter.
     */
    public final class HeaderItem extends AdapterItem{
        public final String title;

        public HeaderItem(String title) {
            this.title = title;
        }

        @Override
        public int getType() {
            return 0;
        }
    }

    public final class LevelItem extends AdapterItem{
        public final String title;
        public final String level;
        public final String description;

        public LevelItem(String title, String level, String description) {
            this.title = title;
            this.level = level;
            this.description = description;
        }

        @Override
        public int getType() {
            return 1;
        }
    }

    public abstract class AdapterItem{
        public abstract int getType();
    }

    public final class HeaderViewHolder extends AdapterViewHolder{

        public TextView titleView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public int getType() {
            return 0;
        }
    }

    public final class LevelViewHolder extends AdapterViewHolder{

        public TextView titleView;
        public TextView levelView;
        public TextView descriptionView;
        public LinearLayout actionView;

        public LevelViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public int getType() {
            return 1;
        }
    }

    public abstract class AdapterViewHolder extends RecyclerView.ViewHolder{
        public abstract int getType();

        public AdapterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
