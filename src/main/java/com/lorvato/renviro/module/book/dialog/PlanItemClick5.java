package com.lorvato.renviro.module.book.dialog;

import androidx.lifecycle.LifecycleOwnerKt;

import app.functional.ValueCallback;

import unit.UnitValue;

public final class PlanItemClick5 implements ValueCallback {
  public final PlanSheetDialog dialog;

  public PlanItemClick5(PlanSheetDialog dialog) {
    super();
    this.dialog = dialog;
  }
  @Override
  public final Object invoke(Object o) {
    // The value must be a non-null Integer; the dialog and position go to block $1 in the
    // lifecycle scope of dialog.activity.
    final int position = (Integer) o;
    final PlanSheetDialog dialog=this.dialog;
    kotlinx.coroutines.f_2.a(LifecycleOwnerKt.getLifecycleScope(dialog.activity), null, null, new PlanSheetDialog$setItemClickListener$1$1$1$1(dialog,position,null), 3);
    return UnitValue.INSTANCE;
  }

}
