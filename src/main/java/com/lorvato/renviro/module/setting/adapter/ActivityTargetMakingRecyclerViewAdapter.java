/*
 * Shows a list that mixes section titles and selectable targets. Each item's getType value (0
 * title, 1 target) is used as the RecyclerView view type, which picks the layout and holder to
 * create and how to bind them. A target row is highlighted when its chineseName equals
 * targetChineseName, which updateTargetChineseName finds by looking up TargetBookStore.getTarget()
 * in languageTargets. The adapter itself handles clicks on every target row: it reads the position
 * stored in the row's tag and opens a TargetDialog for that item. context, items, activity and
 * languageTargets must be set before the adapter is used.
 */
package com.lorvato.renviro.module.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvato.renviro.module.data.TargetSaveListener;
import com.lorvato.renviro.module.setting.activity.ActivityTargetMaking;

import java.util.ArrayList;

import dialog.TargetDialog;
import app.log2.Logger;
import session.TargetBookStore;

public class ActivityTargetMakingRecyclerViewAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * The value returned by getType is used directly as the view type, so it must match the
     * holder's getType and the case labels in onCreateViewHolder and onBindViewHolder.
     */
    public abstract static class Item {
        public abstract int getType();
    }

    public static final class TitleItem extends Item {
        public final String text;

        public TitleItem(String text) {
            this.text = text;
        }

        @Override
        public int getType() {
            return 0;
        }
    }

    /**
     * points is stored as text but onClick parses it with Integer.parseInt, so it must hold a
     * plain integer such as "30" or the click throws NumberFormatException.
     */
    public static final class TargetItem extends Item {
        public final String title;
        public final String subtitle;
        public final String chineseName;
        public final String description;
        public final String points;

        public TargetItem(String title, String subtitle, String chineseName, String description, String points) {
            this.title = title;
            this.subtitle = subtitle;
            this.chineseName = chineseName;
            this.description = description;
            this.points = points;
        }

        @Override
        public int getType() {
            return 1;
        }
    }

    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public abstract int getType();
    }

    public final class TitleViewHolder extends BaseViewHolder {
        public TextView titleView;
        public TitleViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public int getType() {
            return 0;
        }
    }

    public final class TargetViewHolder extends BaseViewHolder {
        public LinearLayout itemLayout;
        public TextView titleView;
        public TextView subtitleView;
        public TextView chineseNameView;
        public TextView descriptionView;
        public TextView pointsView;
        public TextView selectedBackground;
        public ImageView selectedIcon;

        public TargetViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public int getType() {
            return 1;
        }
    }

    public Context context;
    public ArrayList<Item> items;
    public ActivityTargetMaking activity;
    public String[][] targetData;

    /**
     * Compared against each target row's chineseName during binding, so it must be non-null before
     * any target row is bound.
     */
    public String targetChineseName;

    // Rows of {chinese name, target key}
    public String[][] languageTargets;

    /**
     * Scans the rows in order and stops at the first one whose key equals the current target. For
     * example, with rows {{"A","x"},{"B","y"}} and target "y", the field becomes "B". If no row
     * matches, the field keeps its previous value. The adapter is not notified, so rows already on
     * screen keep their old highlight until they are rebound.
     */
    public final void updateTargetChineseName() {
        for (String[] targetData : languageTargets) {
            if (TargetBookStore.getTarget().equals(targetData[1])) {
                targetChineseName = targetData[0];
                break;
            }
        }

        Logger.logDebug("targetChineseName: " + targetChineseName);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The view type comes from the item itself, so the order of the items list decides which
        // layout appears at each position.
        return items.get(position).getType();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null and is returned as null for any view type other than 0 or 1.
        BaseViewHolder holder = null;
        View view;

        switch (viewType) {
            case 0: {
                view = LayoutInflater.from(context).inflate(2131427778, parent, false);
                TitleViewHolder viewHolder = new TitleViewHolder(view);

                viewHolder.titleView = view.findViewById(2131232497);

                holder = viewHolder;
                break;
            }
            case 1: {
                view = LayoutInflater.from(context).inflate(2131427777, parent, false);
                TargetViewHolder viewHolder = new TargetViewHolder(view);

                viewHolder.itemLayout = view.findViewById(2131232499);
                // The adapter is the one shared listener for all target rows; onClick tells rows
                // apart only by the tag that binding puts on this layout.
                viewHolder.itemLayout.setOnClickListener(this);

                viewHolder.titleView = view.findViewById(2131232504);
                viewHolder.subtitleView = view.findViewById(2131232503);
                viewHolder.chineseNameView = view.findViewById(2131232500);
                viewHolder.descriptionView = view.findViewById(2131232498);
                viewHolder.pointsView = view.findViewById(2131232501);
                viewHolder.selectedBackground = view.findViewById(2131232495);
                viewHolder.selectedIcon = view.findViewById(2131232496);

                holder = viewHolder;
                break;
            }
        }
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        int type = getItemViewType(position);
        switch (type) {
            case 0: {
                TitleViewHolder holder1 = (TitleViewHolder) viewHolder;
                TitleItem item = (TitleItem) items.get(position);

                holder1.titleView.setText(item.text);
                break;
            }
            case 1: {
                TargetViewHolder holder1 = (TargetViewHolder) viewHolder;
                TargetItem item = (TargetItem) items.get(position);

                holder1.titleView.setText(item.title);
                holder1.subtitleView.setText(item.subtitle);
                holder1.chineseNameView.setText(item.chineseName);
                holder1.descriptionView.setText(item.description);
                holder1.pointsView.setText(item.points);

                // Holders are recycled, so the tag is reset on every bind to keep it pointing at
                // the position this row now shows.
                holder1.itemLayout.setTag(position);

                // INVISIBLE rather than GONE keeps the marker's space, so rows keep the same size
                // whether or not they are selected.
                if (targetChineseName.equals(item.chineseName)) {
                    holder1.selectedBackground.setVisibility(View.VISIBLE);
                    holder1.selectedIcon.setVisibility(View.VISIBLE);
                } else {
                    holder1.selectedBackground.setVisibility(View.INVISIBLE);
                    holder1.selectedIcon.setVisibility(View.INVISIBLE);
                }
                break;
            }
        }
    }

    @Override
    public final void onClick(View v) {
        // Only target row layouts get this listener, and binding always gives them an Integer tag,
        // so the unboxing cast has a value here.
        int position = (int) v.getTag();
        int id = v.getId();

        if (id == 2131232499) {
            TargetItem item = (TargetItem) items.get(position);
            TargetDialog dialog = new TargetDialog(activity, item.chineseName, Integer.parseInt(item.points));
            // The save listener is attached before show() so that a save made in the dialog
            // reaches the activity.
            dialog.saveListener = new TargetSaveListener(activity);
            dialog.show();
        }
    }
}
