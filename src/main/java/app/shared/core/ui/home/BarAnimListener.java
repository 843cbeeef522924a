package app.shared.core.ui.home;

import android.animation.ValueAnimator;

import com.lorvato.renviro.module.home.HomeFragment;

/** The oldest home tab's ring of its error-control rate: it follows the animated percent. */
public final class BarAnimListener implements ValueAnimator.AnimatorUpdateListener {
    private final HomeFragment fragment;

    public BarAnimListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (fragment.arcView2 != null) {
            fragment.arcView2.setProgress((int) animation.getAnimatedValue());
        }
    }
}
