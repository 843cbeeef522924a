package com.lorvato.renviro.module.book.dialog;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SummaryFocusAction implements Function0<Unit> {
  public final int kind;
  public SummaryFocusAction(int kind) {
    this.kind = kind;
  }
  @Override
  public final Unit invoke() {
    // Both branches return Unit.INSTANCE, so the kind has no effect on the result.
    switch (kind) {
      case 0:
        return Unit.INSTANCE;
      default:
        return Unit.INSTANCE;
    }
  }
}
