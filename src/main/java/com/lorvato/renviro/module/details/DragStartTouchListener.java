package com.lorvato.renviro.module.details;

import android.view.MotionEvent;
import android.view.View;

// Starts dragging the row as soon as its view is touched
public final class DragStartTouchListener implements View.OnTouchListener {

    public final DetailsModulesOrderDialog.Adapter adapter;
    public final DetailsModulesOrderDialog.Adapter.ViewHolder viewHolder;

    public DragStartTouchListener(
        DetailsModulesOrderDialog.Adapter adapter,
        DetailsModulesOrderDialog.Adapter.ViewHolder viewHolder
    ) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Dragging begins on ACTION_DOWN, without waiting for a long press; null events and other
        // actions only pass through.
        if (event != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            adapter.getTouchHelper().startDrag(viewHolder);
        }
        return false; // Allow other touch events to propagate
    }
}
