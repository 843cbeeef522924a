package logicsetting;

import android.animation.ValueAnimator;
import android.view.View;

/** Each frame of a highlight flash: the view's background takes the animated colour. */
public final class FlashUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public FlashUpdateListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.setBackgroundColor((int) animation.getAnimatedValue());
    }
}
