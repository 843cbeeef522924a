/*
 * Feeds a RecyclerView with story chapter headers and story rows, and opens a web page for a story
 * when its row's action area is tapped. Each item's getType value, 0 for a header and 1 for a
 * story, selects the holder built in onCreateViewHolder and the casts made in onBindViewHolder.
 * The bound position is stored as a tag on the story row's action view. onClick reads that tag and
 * applies the membership gate past the fourth position. It then matches the item's level string
 * against chapter keywords to choose the page ActivityWebView shows under the title 词源故事.
 */
package com.lorvato.renviro.module.main.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasalor.common.dialog.ConfirmDialog;
import com.lorvato.renviro.module.setting.ActivityWebView;

import java.util.ArrayList;

import session.UserSession;

public class ThirdFragmentRecyclerViewAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * No constructor sets these fields, so the owner must assign them before the adapter is
     * attached, since getItemCount reads items directly.
     */
    public Context context;
    public ArrayList<StoryAdapterItem> items;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders come from onCreateViewHolder by type, so this cast holds as long as each item
        // reports the type its holder was built for.
        StoryAdapterViewHolder adapterViewholder = (StoryAdapterViewHolder) holder;
        int viewtype = getItemViewType(position);
        ArrayList<StoryAdapterItem> items = this.items;

        if (viewtype == 0){
            StoryHeaderItem item = (StoryHeaderItem) items.get(position);
            ((StoryHeaderViewHolder)adapterViewholder).titleView.setText(item.title);
        }

        if (getItemViewType(position) == 1){
            StoryItem item = (StoryItem) items.get(position);
            StoryViewHolder viewholder = (StoryViewHolder) adapterViewholder;
            viewholder.titleView.setText(item.title);
            viewholder.levelView.setText(item.level);
            viewholder.descriptionView.setText(item.description);
            // Storing the position rather than the item lets onClick look the item up in items at
            // tap time.
            viewholder.actionView.setTag(position);
        }
    }

    @Override
    public final void onClick(View v) {
        // The tag is the adapter position with headers counted, so position 4 is the first gated
        // row whatever chapter it belongs to.
        Integer index = (Integer)v.getTag();
        // 前四项之后的内容仅对会员开放
        if (index > 3 && !(UserSession.isLoggedIn() && UserSession.loadUser().isPay())){
            // A gated tap only shows the membership prompt, with a listener holding this adapter,
            // and returns before any page opens.
            ConfirmDialog.show(context, "", "当前目标为会员专享，是否开通会员？",
                    "去开通", "不了"
                    , new StoryVipDialogListener(0, this));
            return;
        }

        switch (v.getId()) {
            case 2131231079:
                // Only story rows get the tag and this listener, so the tagged position holds a
                // StoryItem.
                StoryItem item = (StoryItem)items.get(index);
                String level = item.level;
                // Keywords are tried top to bottom and the first one found anywhere in level wins,
                // so a level naming two keywords opens the earlier one's page.
                if (level.contains("绪论")){
                    ActivityWebView.startActivity(this.context, "词源故事", "https://stories.example/article/0.1xulun/0.1.html");
                }
                else if (level.contains("希腊城邦")){
                    // Every branch passes the same title and differs only in the page, so adding a
                    // story means adding one more keyword branch to this chain.
                    ActivityWebView.startActivity(this.context, "词源故事", "https://stories.example/article/1.1xilachengbang/1.1.html");
                }
                else if (level.contains("亚历山大")){
                    ActivityWebView.startActivity(this.context, "词源故事", "https://stories.example/article/1.2yalishanda/1.2.html");
                }
                else if (level.contains("罗马崛起")){
                    ActivityWebView.startActivity(this.context, "词源故事", "https://stories.example/article/1.3luomajueqi/1.3.html");
                }
                else if (level.contains("帝国时代")){
                    ActivityWebView.startActivity(this.context, "词源故事", "https://stories.example/article/1.4diguoshidai/1.4.html");
                }
                else if (level.contains("蛮族割据")){
                    ActivityWebView.startActivity(this.context, "词源故事", "https://stories.example/article/1.5manzugeju/1.5.html");
                }
                else if (level.contains("王教之争")){
                    ActivityWebView.startActivity(this.context, "词源故事", "https://stories.example/article/1.6wangjiaozhizheng/1.6.html");
                }
                // 第二章：佛教

                    else if (level.contains("佛教起源")){
                    ActivityWebView.startActivity(this.context, "词源故事", "https://stories.example/article/2.1fojiaoqiyuan/2.1.html");
                }
                else if (level.contains("佛教追求")){
                    ActivityWebView.startActivity(this.context, "词源故事", "https://stories.example/article/2.2fojiaoqiyuan/2.2.html");
                }
                else if (level.contains("佛教诸神")){
                    ActivityWebView.startActivity(this.context, "词源故事", "https://stories.example/article/2.3fojiaozhushen/2.3.html");
                }
                else if (level.contains("佛教人物")){
                    ActivityWebView.startActivity(this.context, "词源故事", "https://stories.example/article/2.4fojiaorenwu/2.4.html");
                }

                else if (level.contains("诸神诞生")){
                    ActivityWebView.startActivity(this.context, "词源故事", "https://stories.example/article/3.1zhushendansheng/3.1.html");
                }
                else if (level.contains("十二主神")){
                    ActivityWebView.startActivity(this.context, "词源故事", "https://stories.example/article/3.2shierzhushen/3.2.html");
                }
                else if (level.contains("天庭二代")){
                    ActivityWebView.startActivity(this.context, "词源故事", "https://stories.example/article/3.3tiantingerdai/3.3.html");
                }
                else if (level.contains("人间逸事")){
                    // Last keyword in the chain; a level matching none of the keywords reaches
                    // break without opening anything.
                    ActivityWebView.startActivity(this.context, "词源故事", "https://stories.example/article/3.4renjianyishi/3.4.html");
                }
                // The break ends the only case, so taps on any other view id leave the switch
                // untouched.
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
                StoryHeaderViewHolder headerViewHolder = new StoryHeaderViewHolder(view);
                viewHolder = headerViewHolder;
                headerViewHolder.titleView = view.findViewById(2131232497);
            }
            break;
            // Any type other than 0 falls through default to the story row layout.
            default:
            case 1: {
                View view = LayoutInflater.from(this.context).inflate(2131427505, parent, false);
                StoryViewHolder levelViewHolder = new StoryViewHolder(view);
                viewHolder = levelViewHolder;
                levelViewHolder.titleView = view.findViewById(2131231080);
                levelViewHolder.levelView = view.findViewById(2131231077);
                levelViewHolder.descriptionView = view.findViewById(2131231078);
                levelViewHolder.actionView = view.findViewById(2131231079);
                // The adapter itself is the click listener for every story row, so no per-row
                // listener objects are created.
                levelViewHolder.actionView.setOnClickListener(this);
            }
            break;
        }
        return viewHolder;
    }

    /**
     * Unlike the holders, the item classes are static, so callers can build them without an
     * adapter instance.
     */
    public static final class StoryHeaderItem extends StoryAdapterItem{
        public final String title;

        public StoryHeaderItem(String title) {
            this.title = title;
        }

        @Override
        public int getType() {
            return 0;
        }
    }

    public static final class StoryItem extends StoryAdapterItem{
        public final String title;
        public final String level;
        public final String description;

        public StoryItem(String title, String level, String description) {
            this.title = title;
            this.level = level;
            this.description = description;
        }

        @Override
        public int getType() {
            return 1;
        }
    }

    /**
     * getType picks the holder that onCreateViewHolder builds: 0 gives a header holder, and any
     * other value gives a story holder.
     */
    public abstract static class StoryAdapterItem{
        public abstract int getType();
    }

    public final class StoryHeaderViewHolder extends StoryAdapterViewHolder{

        public TextView titleView;

        public StoryHeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public int getType() {
            return 0;
        }
    }

    /**
     * Caches the story row's views, found once in onCreateViewHolder; actionView carries both the
     * position tag and the click listener.
     */
    public final class StoryViewHolder extends StoryAdapterViewHolder{

        public TextView titleView;
        public TextView levelView;
        public TextView descriptionView;
        public LinearLayout actionView;

        public StoryViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public int getType() {
            return 1;
        }
    }

    public abstract class StoryAdapterViewHolder extends RecyclerView.ViewHolder{
        public abstract int getType();

        public StoryAdapterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
