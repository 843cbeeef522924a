/*
 * One click handler serving two hosts, chosen by kind. Kind 0 dismisses a BookDeleteDialog, and
 * any other kind calls SearchActivity.handleClick(). The stored object must have the type its kind
 * expects, or the cast throws.
 */
package com.lorvato.renviro.module.book.dialog;

import android.view.View;

import com.lorvato.renviro.module.search.activity.SearchActivity;

public final class DismissOrSearchClickListener implements View.OnClickListener {
  public final int kind;
  public final Object object;

  public DismissOrSearchClickListener(Object object,int kind) {
    super();
    this.kind = kind;
    this.object = object;
  }

  @Override
  public final void onClick(View v) {
    switch (kind) {
      case 0:
        final BookDeleteDialog dialog = (BookDeleteDialog) object;
        dialog.dismiss();
        break;
      default:
        ((SearchActivity) object).handleClick();
        break;
    }
  }
}
