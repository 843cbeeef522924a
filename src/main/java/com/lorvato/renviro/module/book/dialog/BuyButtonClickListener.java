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
    // Each click starts another buy block in dialog.scope with the current bookId; repeated clicks
    // are not filtered here.
    kotlinx.coroutines.f_2.a(dialog.scope, null, null, new BookBuyDialog$buy$1(dialog.bookId,dialog,null), 3);
  }

}
