package com.lorvato.renviro.module.book.dialog;

import android.view.View;

public final class BuyButtonClickListener implements View.OnClickListener {
  public final BookBuyDialog dialog;

  public BuyButtonClickListener(BookBuyDialog dialog) {
    super();
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    final BookBuyDialog dialog=this.dialog;
    // Each click starts another buy block in the dialog's scope with the current bookId; repeated
    // clicks are not filtered here.
    dialog.buy(dialog.getBookId());
  }

}
