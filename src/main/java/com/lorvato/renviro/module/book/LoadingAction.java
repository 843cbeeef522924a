package com.lorvato.renviro.module.book;

import kotlin.jvm.functions.Function0;

import com.lorvato.renviro.module.learningnew.fragment.AutoPlayScheduler;
import com.lorvato.renviro.utils.LoadingDialog;

import kotlin.Unit;

public final class LoadingAction implements Function0 {
  public final int kind;
  public final Object object;

  public LoadingAction(Object object,int kind) {
    super();
    this.kind = kind;
    this.object = object;
  }

  @Override
  public final Object invoke() {
    // Kind 0 returns a new LoadingDialog on every call; every other kind runs the scheduler and
    // returns Unit.INSTANCE.
    switch (kind) {
      case 0:
      final BookSelectActivity activity = (BookSelectActivity) object;
        return new LoadingDialog(activity, "加载中...");
      default:
      final AutoPlayScheduler scheduler = (AutoPlayScheduler) object;
      scheduler.invoke();
        return Unit.INSTANCE;
    }
  }
}
