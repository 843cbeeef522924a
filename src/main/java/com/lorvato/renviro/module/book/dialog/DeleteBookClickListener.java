/*
 * On click, passes the lifecycle scope of the dialog's host activity, together with the dialog, to
 * launchDeleteBook, which carries out the deletion.
 */
package com.lorvato.renviro.module.book.dialog;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

/**
 * 点击后启动协程删除书籍
 */
public final class DeleteBookClickListener implements View.OnClickListener {

  public final BookDeleteDialog dialog;

  public DeleteBookClickListener(BookDeleteDialog dialog) {
    super();
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    final BookDeleteDialog dialog = this.dialog;
    BookDialogLaunchKt.launchDeleteBook(LifecycleOwnerKt.getLifecycleScope(dialog.getActivity()), dialog);
  }

}
