package com.lorvato.renviro.module.book.dialog;

import app.functional.ActionCallback;

import toast.ToastUtil;

import unit.UnitValue;

public final class PayFailureAction implements ActionCallback {
  public final int kind;
  public PayFailureAction(int kind) {
    this.kind = kind;
  }
  @Override
  public final Object invoke() {
    // Only kinds other than 0 and 1 show the failure toast; every kind returns UnitValue.INSTANCE.
    switch (kind) {
      case 0:
        return UnitValue.INSTANCE;
      case 1:
        return UnitValue.INSTANCE;
    }
    ToastUtil.show("支付失败");
    return UnitValue.INSTANCE;
  }
}
