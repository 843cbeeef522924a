/*
 * ItemTouchHelper callback for the module order list. It turns off long-press drag and swipe, so a
 * drag only starts when code calls startDrag, and rows can move only up or down. Each move is
 * forwarded to onMoveCallback and always accepted. While a row is held, onChildDraw raises it and
 * rounds its corners; clearView puts position, elevation and clipping back when the gesture ends.
 */
package com.lorvato.renviro.module.details

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import display.dp
import app.view.clipToRoundedOutline

class DetailsModulesOrderTouchHelperCallback : ItemTouchHelper.Callback() {

    val onSelectedAction: (Int?) -> Unit = {}
    var onMoveCallback: (RecyclerView.ViewHolder, RecyclerView.ViewHolder) -> Unit =
        { source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder -> }
    val onClearAction: (RecyclerView?) -> Unit = {}

    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
        // Swipe flags are 0, so no swipe direction is allowed.
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        onMoveCallback.invoke(source, target)
        // Returning true every time means each target the row passes over is accepted as a move.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // The idle state is filtered out, so only the start of a drag is reported, not its
        // release.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            onSelectedAction.invoke(actionState)
        }
    }

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        // 拖拽时抬高并裁剪圆角
        if (isCurrentlyActive) {
            // Elevation and clipping are applied only while the finger is down; super.onChildDraw
            // is not called, so the translations below alone move the row.
            viewHolder.itemView.elevation = 10f.dp  // 拖拽时应用阴影效果
            viewHolder.itemView.clipToRoundedOutline(4f.dp)
        }
        viewHolder.itemView.translationX = dX  // 设置水平拖动距离
        viewHolder.itemView.translationY = dY  // 设置垂直拖动距离
    }
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // 重置拖拽项的状态
        viewHolder.itemView.translationX = 0f
        viewHolder.itemView.translationY = 0f
        viewHolder.itemView.elevation = 0f
        viewHolder.itemView.clipToRoundedOutline(0f.dp)
        // Skipped during a layout pass, when RecyclerView rejects adapter changes that a listener
        // might make.
        if (!recyclerView.isComputingLayout) {
            onClearAction.invoke(recyclerView)
        }
    }
}
