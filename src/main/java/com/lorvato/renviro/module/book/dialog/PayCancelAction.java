package com.lorvato.renviro.module.book.dialog;

import app.functional.ActionCallback;

import toast.ToastUtil;

import unit.UnitValue;

public final class PayCancelAction implements ActionCallback {
  @Override
  public final Object invoke() {
    // Every call shows this toast and returns UnitValue.INSTANCE.
    ToastUtil.show("取消支付");
    return UnitValue.INSTANCE;
  }
}
