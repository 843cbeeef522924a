package lib.rootwords.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** The search page's suggestions: one row a suggested word; a tap goes to suggestionListener. */
public final class WordListAdapter extends RecyclerView.Adapter<WordListAdapter.Holder> {
    public interface SuggestionListener {
        default void onSuggestionClick(String word) {
        }
    }

    public List<String> suggestions;
    public SuggestionListener suggestionListener;

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView text;

        public Holder(View itemView) {
            super(itemView);
            text = itemView.findViewById(android.R.id.text1);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String word = suggestions.get(position);
        holder.text.setText(word);
        holder.itemView.setOnClickListener(v -> {
            if (suggestionListener != null) {
                suggestionListener.onSuggestionClick(word);
            }
        });
    }

    @Override
    public int getItemCount() {
        return suggestions == null ? 0 : suggestions.size();
    }
}
