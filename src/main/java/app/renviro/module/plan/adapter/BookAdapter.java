package app.renviro.module.plan.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvato.renviro.sqlite.bean.BookInfo;

import java.util.List;

/**
 * The plan page's word books in a row: name and word count, the selected one in blue; a tap goes to
 * onItemClickListener.
 */
public final class BookAdapter extends RecyclerView.Adapter<BookAdapter.Holder> {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public final List<BookInfo> books;
    public OnItemClickListener onItemClickListener;
    public int selectedIndex;

    public BookAdapter(List<BookInfo> books) {
        this.books = books;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView count;

        public Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(android.R.id.text1);
            count = itemView.findViewById(android.R.id.text2);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(
                (int) (120 * parent.getResources().getDisplayMetrics().density), ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        BookInfo book = books.get(position);
        holder.name.setText(book.getName());
        holder.count.setText(book.getWordCount() + "词");
        holder.name.setTextColor(position == selectedIndex ? Color.parseColor("#125FE1") : Color.parseColor("#333333"));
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
