package app.words.core.ui.home;

import com.lorvato.renviro.module.home.HomeFragment;

import app.words.core.dialog.PlanMakeDialogFragment;

/** A plan made from the oldest home tab: the tab shows the new book's progress. */
public final class PlanMakeListener implements PlanMakeDialogFragment.PlanListener {
    public final HomeFragment fragment;

    public PlanMakeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlanMade() {
        fragment.refreshStudyProgress();
    }
}
