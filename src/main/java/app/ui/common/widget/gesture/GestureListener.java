package app.ui.common.widget.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Gestures on a code input view: a tap gives the view the focus.
 */
public class GestureListener extends GestureDetector.SimpleOnGestureListener {
    private final View view;

    public GestureListener(View view) {
        this.view = view;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return view.requestFocus();
    }
}
