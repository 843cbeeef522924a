/*
 * Lets a RecyclerView be pulled down past its top. dispatchTouchEvent watches every touch, and
 * while the list is at its first item a downward drag shifts the list by a fraction of the drag,
 * shows the first child as a header and notifies the ScrollListener. onLayout records the list's
 * resting bounds in contentRect, and resetPosition animates the list back there and hides the
 * header. onFinishInflate must run before any layout or touch, because the other methods
 * dereference recyclerView.
 */
package com.lorvato.renviro.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class OverScrollLayout extends FrameLayout {
    public RecyclerView recyclerView;//里面的rv
    public float lastTouchY;
    public Rect contentRect;

    public
    boolean isOffset = false;

    public
    ScrollListener scrollListener;

    /**
     * True when the last handled move was forwarded to the children; this decides whether the
     * following ACTION_UP reaches them.
     */
    public
    boolean passThrough = false;

    public interface ScrollListener {
        void onOverScroll();
    }

    public OverScrollLayout(Context context) {
        this(context,null);
    }

    public OverScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public OverScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        contentRect = new Rect();
    }



    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Expects child 0 to be the header and child 1 the RecyclerView; fewer children, or
        // another view type at index 1, fails here.
        recyclerView = (RecyclerView) getChildAt(1);

    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        contentRect.set(recyclerView.getLeft(),recyclerView.getTop(),recyclerView.getRight(),
                recyclerView.getBottom());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches at or beyond the list's top or bottom edge are consumed without reaching the
        // children, and any pull in progress is undone.
        if (ev.getY() >= contentRect.bottom || ev.getY() <= contentRect.top){
            if (isOffset) {
                resetPosition();
            }
            return true;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // There is no break, so ACTION_DOWN falls into the move logic with a delY of 0,
                // which sets passThrough and forwards the down to the children.
                lastTouchY = ev.getY();

            case MotionEvent.ACTION_MOVE:
                // The list counts as at its top when the first item is fully visible or the
                // adapter is empty, and the first child's top is not above the list's edge.
                int delY = (int) (ev.getY() - lastTouchY);
                // 向下拉且列表已在顶部时才进行越界拖动
                boolean pulling = delY > 0
                        && !((((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() != 0 &&
                        recyclerView.getAdapter().getItemCount() != 0)
                        || (recyclerView.getChildCount() > 0 ? recyclerView.getChildAt(0).getTop() : 0) < 0);
                if (pulling) {
                    getChildAt(0).setVisibility(VISIBLE);
                }
                if (delY < 0) {
                    return super.dispatchTouchEvent(ev);
                }
                if (pulling) {

                    // The children get a cancel, so a press or scroll they had started is dropped
                    // while this layout takes over the gesture.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(ev);

                    // Only 30% of the drag moves the list, so a 100 px pull shifts it by 30 px;
                    // lastTouchY is not updated while pulling, so the delta keeps counting from
                    // the last non-pulling event.
                    int offset = (int) (delY * 0.3f);
                    recyclerView.layout(contentRect.left,contentRect.top + offset,
                            contentRect.right,contentRect.bottom + offset);
                    //notify
                    if (scrollListener != null) {
                        scrollListener.onOverScroll();
                    }

                    isOffset = true;
                    passThrough = false;
                    return true;

                }
                isOffset = false;
                lastTouchY = ev.getY();
                passThrough = true;
                return super.dispatchTouchEvent(ev);

            case MotionEvent.ACTION_UP:
                if (isOffset) {
                    resetPosition();
                }
                // After a pull the up event is swallowed, because the children have already
                // received a cancel.
                if (passThrough) {
                    if (!super.dispatchTouchEvent(ev)) {
                        return false;
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (isOffset) {
                    resetPosition();
                }
                return super.dispatchTouchEvent(ev);
            default:
                return true;
        }
    }

    public final void resetPosition() {
        // The list is laid out back in place at once, and the animation starts from its old offset
        // (for example 30 px), so it is seen sliding up to rest over 400 ms.
        TranslateAnimation animation = new TranslateAnimation(0, 0, recyclerView.getTop() - contentRect.top, 0);
        animation.setDuration(400);
        recyclerView.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                OverScrollLayout.this.getChildAt(0).setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        recyclerView.layout(contentRect.left, contentRect.top, contentRect.right, contentRect.bottom);
        isOffset = false;
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void onDrawForeground(Canvas canvas) {
        super.onDrawForeground(canvas);

    }

}
