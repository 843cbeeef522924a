/*
 * Flips the clicked view's selected state on every click, so two clicks bring it back to where it
 * started.
 */
package com.lorvato.renviro.module.book.dialog;

import android.view.View;

public final class SelectToggleClickListener implements View.OnClickListener {
  public SelectToggleClickListener() {
    super();
  }

  @Override
  public final void onClick(View v) {
    v.setSelected(!v.isSelected());
  }
}
