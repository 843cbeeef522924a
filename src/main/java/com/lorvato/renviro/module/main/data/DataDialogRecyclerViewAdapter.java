/*
 * RecyclerView adapter that shows one row per WordItem: a 1-based rank, the word, six count
 * columns and a total. Rows are inflated from item_data_dialog into a DataViewHolder that looks up
 * the nine TextViews once. onBindViewHolder then fills them for each position, and tapping a row
 * hands the adapter and that row's item to a WordClickListener.
 */
package com.lorvato.renviro.module.main.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvato.renviro.R;
import java.util.ArrayList;
import java.util.List;

public class DataDialogRecyclerViewAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<WordItem> items;
    /**
     * Third constructor argument, kept for use outside this class; DataClickListener passes the
     * fragment's book id here.
     */
    public final String query;

    public DataDialogRecyclerViewAdapter(List<WordItem> items, Context context, String query) {
        new ArrayList<>();
        // The caller's list is kept as is, so later changes to it change what getItemCount and
        // onBindViewHolder see.
        this.items = items;
        this.context = context;
        this.query = query;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        DataViewHolder holder = (DataViewHolder) viewHolder;

        final WordItem item = this.items.get(i);

        // Ranks are 1-based: the item at position 0 shows "1".
        int position = i + 1;
        holder.numberView.setText(position + "");

        holder.titleView.setText(item.word);

        String[] parts = new String[]{item.firstCount, item.secondCount, item.thirdCount, item.fourthCount, item.fifthCount, item.sixthCount};

        // Null or empty counts show as "-", so a word whose only count is firstCount "12" shows 12
        // followed by five dashes.
        for (int index = 0; index < parts.length; index++) {
            if (parts[index] == null || parts[index].isEmpty()) {
                parts[index] = "-";
            }
        }

        holder.part1View.setText(parts[0]);
        holder.part2View.setText(parts[1]);
        holder.part3View.setText(parts[2]);
        holder.part4View.setText(parts[3]);
        holder.part5View.setText(parts[4]);
        holder.part6View.setText(parts[5]);

        StringBuilder sb = new StringBuilder();
        // Appending to a StringBuilder turns totalCount into text whatever its type; if it is an
        // int, passing it straight to setText would be read as a string resource id.
        sb.append("");
        sb.append(item.totalCount);
        holder.extraView.setText(sb.toString());

        // Each bind creates a new listener holding the item at this position, so a recycled view
        // always opens its current word.
        holder.itemView.setOnClickListener(new WordClickListener(this, item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_data_dialog, viewGroup, false);
        return new DataViewHolder(inflate);
    }

    /**
     * Holds the nine TextViews of one row, found once when the holder is created so that binding
     * needs no further lookups.
     */
    public static final class DataViewHolder extends RecyclerView.ViewHolder {
        public final TextView extraView;
        public final TextView numberView;
        public final TextView part1View;
        public final TextView part2View;
        public final TextView part3View;
        public final TextView part4View;
        public final TextView part5View;
        public final TextView titleView;

        public DataViewHolder(View view) {
            super(view);
            this.numberView = (TextView) view.findViewById(R.id.dataItemNumber);
            this.titleView = (TextView) view.findViewById(R.id.dataItemTitle);
            this.part1View = (TextView) view.findViewById(R.id.dataItemPart1);
            this.part2View = (TextView) view.findViewById(R.id.dataItemPart2);
            this.part3View = (TextView) view.findViewById(R.id.dataItemPart3);
            this.part4View = (TextView) view.findViewById(R.id.dataItemPart4);
            this.part5View = (TextView) view.findViewById(R.id.dataItemPart5);
            this.part6View = (TextView) view.findViewById(R.id.dataItemPart6);
            this.extraView = (TextView) view.findViewById(R.id.dataItemExtra);
        }

        public final TextView part6View;
    }
}
