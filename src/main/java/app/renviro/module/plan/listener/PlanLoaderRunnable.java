package app.renviro.module.plan.listener;

import android.content.Context;
import com.lorvato.renviro.plan.ui.PersonPlanActivity;
import com.lorvato.renviro.sqlite.bean.BookInfo;
import java.util.List;
import org.litepal.LitePal;

/** Loads the plan page's word books off the UI thread; the book of the current plan is selected. */
public final class PlanLoaderRunnable implements Runnable {
    public final PersonPlanActivity activity;

    public PlanLoaderRunnable(PersonPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List<BookInfo> books = LitePal.findAll(BookInfo.class);
        int bookId = activity.getSharedPreferences("config", Context.MODE_PRIVATE).getInt("bookId", 0);
        activity.runOnUiThread(() -> {
            activity.books.clear();
            activity.books.addAll(books);
            activity.selectedIndex = 0;
            for (int i = 0; i < books.size(); i++) {
                if (books.get(i).getId() == bookId) {
                    activity.selectedIndex = i;
                }
            }
            activity.adapter.selectedIndex = activity.selectedIndex;
            activity.adapter.notifyDataSetChanged();
            if (!books.isEmpty()) {
                activity.refreshPlanOptions();
            }
        });
    }
}
