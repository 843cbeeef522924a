package app.words.core.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lorvato.renviro.sqlite.bean.BookInfo;

import org.litepal.LitePal;

/**
 * The oldest screens' study plan: the word book (its number, 1 to 11, is kept as "bookId" in the
 * "config" preferences, and is the id of the book's BookInfo row) and the words a day, kept in that
 * row. The plan listener
 * hears when a plan is made.
 */
public class PlanMakeDialogFragment extends DialogFragment {
    public interface PlanListener {
        void onPlanMade();
    }

    public static final String[] BOOK_NAMES = {"高考", "四级", "六级", "考研", "专四", "专八", "SAT", "GRE", "雅思", "托福", "全部"};
    private static final int[] DAILY_COUNTS = {10, 20, 30, 50};

    public PlanListener planListener;
    private int book = 0;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle("选择学习目标")
                .setItems(BOOK_NAMES, (d, which) -> {
                    book = which + 1;
                    chooseDailyCount();
                })
                .create();
    }

    private void chooseDailyCount() {
        Context context = requireContext();
        String[] labels = new String[DAILY_COUNTS.length];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = "每天" + DAILY_COUNTS[i] + "个";
        }
        new AlertDialog.Builder(context)
                .setTitle("选择每日计划")
                .setItems(labels, (d, which) -> savePlan(context, DAILY_COUNTS[which]))
                .show();
    }

    /** The books' rows are made once, in order, so that a book's number is its row's id. */
    private void savePlan(Context context, int dailyCount) {
        if (LitePal.count(BookInfo.class) == 0) {
            for (int i = 0; i < BOOK_NAMES.length; i++) {
                BookInfo row = new BookInfo(BOOK_NAMES[i], 0, 20);
                row.setBid(i + 1);
                row.save();
            }
        }
        BookInfo info = LitePal.find(BookInfo.class, book);
        info.setDailyCount(dailyCount);
        info.save();
        context.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putInt("bookId", book).apply();
        if (planListener != null) {
            planListener.onPlanMade();
        }
    }
}
