/*
 * Runs one of three unrelated actions chosen by kind and casts the stored object to match. Kind 0
 * completes a purchase in BookBuyDialog. Kind 1 builds a WordListRepository for the activity's
 * book. Any other kind plays the current word's voice in NewLearningActivity.
 */
package com.lorvato.renviro.module.book.dialog;

import kotlin.jvm.functions.Function0;

import com.lorvato.renviro.module.data.NewWordListActivity;
import com.lorvato.renviro.module.data.repo.WordListRepository;
import com.lorvato.renviro.module.learningnew.activity.NewLearningActivity;

import toast.ToastUtil;

import kotlin.Unit;

public final class BookBuyDispatcher implements Function0 {
  public final int kind;
  public final Object object;

  public BookBuyDispatcher(Object object,int kind) {
    super();
    this.kind = kind;
    this.object = object;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        final BookBuyDialog dialog = (BookBuyDialog) object;
        ToastUtil.show(dialog.getActivity(), "支付成功");
        // onComplete runs before dismiss(), so the dialog is still showing while the completion
        // action executes.
        dialog.onComplete.invoke();
        dialog.dismiss();
        return Unit.INSTANCE;
      case 1:
        final NewWordListActivity activity = (NewWordListActivity) object;
        // Unlike the other branches, this one returns a new repository rather than Unit, so
        // callers must use the result as that object.
        return new WordListRepository(activity, activity.getBookId());
      default:
        final NewLearningActivity activity1 = (NewLearningActivity) object;
        activity1.playWordVoice(activity1.word);
        return Unit.INSTANCE;
    }
  }
}
