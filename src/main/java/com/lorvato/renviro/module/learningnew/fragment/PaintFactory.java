package com.lorvato.renviro.module.learningnew.fragment;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Kind 0 returns Unit.INSTANCE. Any other kind returns a new stroke Paint, so callers receive
 * different types.
 */
public final class PaintFactory implements Function0 {
    public final int kind;

    public PaintFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                Paint paint = new Paint();
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(20.0f);
                // -65536 is 0xFFFF0000, which is opaque red in ARGB.
                paint.setColor(-65536);
                return paint;
        }
    }
}
