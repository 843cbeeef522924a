package app.words.core.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.words.core.book.item.WordItem;

import java.util.List;

/** The older word list: the word and its translation a row; a tap goes to itemClickListener. */
public final class WordListAdapter extends RecyclerView.Adapter<WordListAdapter.Holder> {
    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public final List<WordItem> items;
    public ItemClickListener itemClickListener;

    public WordListAdapter(List<WordItem> items) {
        this.items = items;
    }

    /** A row of two lines (the older lists' word rows and the plan page's book cards). */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView word;
        public final TextView translation;

        public Holder(View itemView) {
            super(itemView);
            word = itemView.findViewById(android.R.id.text1);
            translation = itemView.findViewById(android.R.id.text2);
        }

        public static Holder create(ViewGroup parent) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return Holder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        WordItem item = items.get(position);
        holder.word.setText(item.word);
        holder.translation.setText(item.translation);
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
