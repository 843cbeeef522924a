package ext.app.base.plan.ui;

import android.view.View;
import com.lorvato.renviro.plan.R;
import com.lorvato.renviro.plan.ui.MemorizeWordActivity;

/** The study screen's collect icon: collects the word on screen or takes it out again. */
public final class CollectClickListener implements View.OnClickListener {
    public final MemorizeWordActivity activity;

    public CollectClickListener(MemorizeWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.wordRecord.toggleCollect();
        activity.collectView.setImageResource(activity.wordRecord.isCollect() ? R.drawable.in_collect : R.drawable.collect);
    }
}
