package com.lorvato.renviro.module.book.dialog;

import app.functional.ActionCallback;

import unit.UnitValue;

public final class SummaryFocusAction implements ActionCallback {
  public final int kind;
  public SummaryFocusAction(int kind) {
    this.kind = kind;
  }
  @Override
  public final Object invoke() {
    // Both branches return UnitValue.INSTANCE, so the kind has no effect on the result.
    switch (kind) {
      case 0:
        return UnitValue.INSTANCE;
      default:
        return UnitValue.INSTANCE;
    }
  }
}
