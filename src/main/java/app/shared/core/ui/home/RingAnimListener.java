package app.shared.core.ui.home;

import android.animation.ValueAnimator;

import com.lorvato.renviro.module.home.HomeFragment;

/** The oldest home tab's ring of its review rate: it follows the animated percent. */
public final class RingAnimListener implements ValueAnimator.AnimatorUpdateListener {
    private final HomeFragment fragment;

    public RingAnimListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (fragment.arcView1 != null) {
            fragment.arcView1.setProgress((int) animation.getAnimatedValue());
        }
    }
}
