/*
 * Shows or dismisses the activity's loading dialog according to the Boolean it receives, then
 * returns Unit.INSTANCE.
 */
package com.lorvato.renviro.module.book;

import kotlin.jvm.functions.Function1;

import com.lorvato.renviro.utils.LoadingDialog;

import kotlin.Unit;

/**
 * 是否显示进度条
 */
public final class BookSelectLoadingCallback implements Function1<Object, Unit> {
  public final BookSelectActivity activity;

  public BookSelectLoadingCallback(BookSelectActivity activity) {
    super();
    this.activity = activity;
  }
  @Override
  public final Unit invoke(Object o) {
    // The argument must be a non-null Boolean: null throws on unboxing, and any other type fails
    // the cast.
    final boolean isShow = (Boolean) o;
    if (isShow) {
      ((LoadingDialog) activity.loadingDialog.getValue()).show();
    } else {
      ((LoadingDialog) activity.loadingDialog.getValue()).dismiss();
    }
    return Unit.INSTANCE;
  }
}
