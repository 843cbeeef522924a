package app.renviro.module.plan.listener;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import com.lorvato.renviro.activity.NumberActivity;
import com.lorvato.renviro.plan.ui.PersonPlanActivity;
import com.lorvato.renviro.plan.ui.ShareActivity;
import com.lorvato.renviro.sqlite.bean.BookInfo;

/** The plan page's main button: the share page once the day is done; else the selected book and its words a day become the plan, which starts (or goes on). */
public final class ButtonClickListener implements View.OnClickListener {
    public final PersonPlanActivity activity;

    public ButtonClickListener(PersonPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if ("分享页面".contentEquals(((TextView) view).getText())) {
            ShareActivity.startActivity(activity);
            return;
        }
        if (activity.books.isEmpty()) {
            return;
        }
        BookInfo book = activity.books.get(activity.selectedIndex);
        book.setDailyCount(activity.countValues.get(activity.countSelector.getSelectedItemPosition()));
        book.update(book.getId());
        activity.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putInt("bookId", book.getId()).apply();
        NumberActivity.startActivity(activity, "开始今日计划".contentEquals(((TextView) view).getText()));
    }
}
