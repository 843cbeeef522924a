package lib.rootwords.app.ui.words.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvato.renviro.sqlite.bean.WordTable;
import com.lorvato.renviro.ui.WordDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The words a search found: the word and its translation; a tap opens the word's details, with the
 * other results to page through.
 */
public final class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.Holder> {
    public enum ResultAdapterMode {
        SEARCH
    }

    public final List<WordTable> results;
    public final ResultAdapterMode mode;

    public SearchResultAdapter(List<WordTable> results, ResultAdapterMode mode) {
        this.results = results;
        this.mode = mode;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView word;
        public final TextView translation;

        public Holder(View itemView) {
            super(itemView);
            word = itemView.findViewById(android.R.id.text1);
            translation = itemView.findViewById(android.R.id.text2);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        WordTable table = results.get(position);
        holder.word.setText(table.getWord());
        holder.translation.setText(table.getTranslation());
        holder.itemView.setOnClickListener(v ->
                WordDetailsActivity.startActivity(v.getContext(), new ArrayList<>(results), holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return results.size();
    }
}
