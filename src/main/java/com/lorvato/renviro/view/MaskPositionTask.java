/*
 * Places a mask card inside a WordMaskWindow next to an anchor rectangle and then makes it
 * visible. It reads measured heights, so it has to run after the window and the card have been
 * measured. It puts the card at the anchor's top, or lifts it above the anchor if it would pass
 * the window's bottom margin.
 */
package com.lorvato.renviro.view;

import android.graphics.Rect;
import android.view.View;

import display.DensityUtils;

/**
 * 根据锚点位置放置蒙版视图，下方空间不足时放到锚点上方
 */
public final class MaskPositionTask implements Runnable {

    public final Rect anchorRect;
    public final WordMaskWindow maskWindow;
    public final int margin;

    public MaskPositionTask(Rect anchorRect, WordMaskWindow maskWindow, int margin) {
        this.anchorRect = anchorRect;
        this.maskWindow = maskWindow;
        this.margin = margin;
    }

    @Override
    public final void run() {
        // maxOffset is where the card's bottom would fall if its top sat at anchorRect.top.
        // bottomYTop is the lowest point it may reach. Example: window 1000, margin 50, anchor top
        // 800, card 300 gives 1100 > 950, so the card moves up.
        float maxOffset = anchorRect.top + maskWindow.getCardView().getMeasuredHeight();
        int bottomYTop = maskWindow.getMeasuredHeight() - margin;
        View maskView = maskWindow.getCardView();
        //下方空间不足时放到锚点上方
        if (maxOffset > bottomYTop) {
            // The card's bottom sits above the anchor's top, with a further
            // DensityUtils.dpToPx(20) gap between them.
            maskView.setTranslationY((float) anchorRect.top - maskView.getMeasuredHeight() - DensityUtils.dpToPx(20));
        } else {
            maskView.setTranslationY(anchorRect.top);
        }

        maskView.setVisibility(View.VISIBLE);
    }
}
