package app.renviro.module.plan.listener;

import app.renviro.module.plan.adapter.BookAdapter;
import com.lorvato.renviro.plan.ui.PersonPlanActivity;

/** A tap on a book of the plan page: it becomes the selected book and the wheels follow it. */
public final class BookItemClickListener implements BookAdapter.OnItemClickListener {
    public final PersonPlanActivity activity;

    public BookItemClickListener(PersonPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        activity.selectedIndex = position;
        activity.adapter.selectedIndex = position;
        activity.adapter.notifyDataSetChanged();
        activity.refreshPlanOptions();
    }
}
