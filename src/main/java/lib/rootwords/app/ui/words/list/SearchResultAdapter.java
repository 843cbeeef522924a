package lib.rootwords.app.ui.words.list;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.words.core.adapter.WordListAdapter.Holder;

import com.lorvato.renviro.sqlite.bean.WordTable;
import com.lorvato.renviro.ui.WordDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The words a search found: the word and its translation; a tap opens the word's details, with the
 * other results to page through.
 */
public final class SearchResultAdapter extends RecyclerView.Adapter<Holder> {
    public enum ResultAdapterMode {
        SEARCH
    }

    public final List<WordTable> results;
    public final ResultAdapterMode mode;

    public SearchResultAdapter(List<WordTable> results, ResultAdapterMode mode) {
        this.results = results;
        this.mode = mode;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return Holder.create(parent);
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
