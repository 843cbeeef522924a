package com.lorvato.renviro.module.book.dialog;

import kotlin.jvm.functions.Function0;

import toast.ToastUtil;

import kotlin.Unit;

public final class PayFailureAction implements Function0<Unit> {
  public final int kind;
  public PayFailureAction(int kind) {
    this.kind = kind;
  }
  @Override
  public final Unit invoke() {
    // Only kinds other than 0 and 1 show the failure toast; every kind returns Unit.INSTANCE.
    switch (kind) {
      case 0:
        return Unit.INSTANCE;
      case 1:
        return Unit.INSTANCE;
    }
    ToastUtil.show("支付失败");
    return Unit.INSTANCE;
  }
}
