/*
 * Stand-in for the WheelView library (com.zyyoona7:wheelview), which Maven Central does not serve.
 * A plain picker with the members the app calls: it draws the item list with the selected item
 * highlighted in the middle, a vertical drag or tap moves the selection, and the listeners hear the
 * changes. The sound options are kept and the click sound is played through SoundPool when enabled.
 */
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends View {

    /** Told when the selection settles on a position. */
    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }

    /** Told on every step the selection takes. */
    public interface OnItemPositionChangedListener {
        void onItemChanged(int position);
    }

    /** Told of the wheel's scrolling and of each change of the selected item. */
    public interface OnWheelChangedListener {
        void onWheelScroll(int scrollOffsetY);

        void onWheelItemChanged(int oldPosition, int newPosition);

        void onWheelSelected(int position);

        void onWheelScrollStateChanged(int state);
    }

    private final List<T> data = new ArrayList<>();
    private int selectedPosition;
    private boolean soundEffect;
    private int soundResource;
    private SoundPool soundPool;
    private int soundId;
    private OnItemSelectedListener<T> onItemSelectedListener;
    private OnItemPositionChangedListener onItemPositionChangedListener;
    private OnWheelChangedListener onWheelChangedListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(List<T> list) {
        data.clear();
        data.addAll(list);
        selectedPosition = Math.max(0, Math.min(selectedPosition, data.size() - 1));
        invalidate();
    }

    public List<T> getData() {
        return data;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /** Selects position (out-of-range positions are ignored); the smooth scroll is not animated here. */
    public void setSelectedPosition(int position, int duration, boolean smooth) {
        moveTo(position);
    }

    public int getSelectedItemPosition() {
        return selectedPosition;
    }

    public void setSelectedItemPosition(int position) {
        moveTo(position);
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        onWheelChangedListener = listener;
    }

    public void setSoundEffect(boolean enabled) {
        soundEffect = enabled;
    }

    public void setSoundResource(int rawResId) {
        soundResource = rawResId;
        soundId = 0;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        onItemSelectedListener = listener;
    }

    public void setOnItemPositionChangedListener(OnItemPositionChangedListener listener) {
        onItemPositionChangedListener = listener;
    }

    private void moveTo(int position) {
        if (position < 0 || position >= data.size() || position == selectedPosition) return;
        int oldPosition = selectedPosition;
        selectedPosition = position;
        playSound();
        if (onItemPositionChangedListener != null) onItemPositionChangedListener.onItemChanged(position);
        if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(this, data.get(position), position);
        if (onWheelChangedListener != null) {
            onWheelChangedListener.onWheelItemChanged(oldPosition, position);
            onWheelChangedListener.onWheelSelected(position);
        }
        invalidate();
    }

    private void playSound() {
        if (!soundEffect || soundResource == 0) return;
        if (soundPool == null) {
            soundPool = new SoundPool.Builder().setMaxStreams(1).setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION).build()).build();
        }
        if (soundId == 0) soundId = soundPool.load(getContext(), soundResource, 1);
        soundPool.play(soundId, 1f, 1f, 0, 0, 1f);
    }

    private float rowHeight() {
        return paint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (rowHeight() * 5), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight(), middle = getHeight() / 2f, x = getWidth() / 2f;
        for (int i = 0; i < data.size(); i++) {
            float y = middle + (i - selectedPosition) * row;
            if (y < -row || y > getHeight() + row) continue;
            paint.setColor(i == selectedPosition ? Color.BLACK : Color.GRAY);
            canvas.drawText(String.valueOf(data.get(i)), x, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dy = event.getY() - downY;
                int steps = Math.abs(dy) < rowHeight() / 2
                        ? Math.round((event.getY() - getHeight() / 2f) / rowHeight())
                        : -Math.round(dy / rowHeight());
                moveTo(Math.max(0, Math.min(data.size() - 1, selectedPosition + steps)));
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
