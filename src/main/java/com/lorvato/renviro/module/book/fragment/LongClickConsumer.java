/*
 * Consumes every long click: returning true marks it handled, so no ordinary click follows.
 */
package com.lorvato.renviro.module.book.fragment;

import android.view.View;

public final class LongClickConsumer implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View v) {
        return true;
    }
}
