package app.shared.core.ui.home;

import android.animation.ValueAnimator;

import com.lorvato.renviro.module.home.HomeFragment;

/** The oldest home tab's ring of its task rate: it follows the animated percent. */
public final class ProgressAnimListener implements ValueAnimator.AnimatorUpdateListener {
    private final HomeFragment fragment;

    public ProgressAnimListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (fragment.arcView != null) {
            fragment.arcView.setProgress((int) animation.getAnimatedValue());
        }
    }
}
