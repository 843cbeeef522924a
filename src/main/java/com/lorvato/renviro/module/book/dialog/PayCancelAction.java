package com.lorvato.renviro.module.book.dialog;

import kotlin.jvm.functions.Function0;

import toast.ToastUtil;

import kotlin.Unit;

public final class PayCancelAction implements Function0<Unit> {
  @Override
  public final Unit invoke() {
    // Every call shows this toast and returns Unit.INSTANCE.
    ToastUtil.show("取消支付");
    return Unit.INSTANCE;
  }
}
