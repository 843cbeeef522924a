package app.renviro.module.plan.adapter;

import android.graphics.Color;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.words.core.adapter.WordListAdapter.Holder;

import com.lorvato.renviro.sqlite.bean.BookInfo;

import java.util.List;

/**
 * The plan page's word books in a row: name and word count, the selected one in blue; a tap goes to
 * onItemClickListener.
 */
public final class BookAdapter extends RecyclerView.Adapter<Holder> {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public final List<BookInfo> books;
    public OnItemClickListener onItemClickListener;
    public int selectedIndex;

    public BookAdapter(List<BookInfo> books) {
        this.books = books;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Holder holder = Holder.create(parent);
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(
                (int) (120 * parent.getResources().getDisplayMetrics().density), ViewGroup.LayoutParams.WRAP_CONTENT));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        BookInfo book = books.get(position);
        holder.word.setText(book.getName());
        holder.translation.setText(book.getWordCount() + "词");
        holder.word.setTextColor(position == selectedIndex ? Color.parseColor("#125FE1") : Color.parseColor("#333333"));
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return books.size();
    }
}
