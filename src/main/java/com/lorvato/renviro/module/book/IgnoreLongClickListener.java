/*
 * Consumes every long click by returning true, so the event is not passed on to further long-click
 * handling.
 */
package com.lorvato.renviro.module.book;

import android.view.View;

public final class IgnoreLongClickListener implements View.OnLongClickListener {
  public IgnoreLongClickListener() {
    super();
  }

  @Override
  public final boolean onLongClick(View v) {
    return true;
  }
}
