package com.lorvato.renviro.module.book.dialog;

import androidx.lifecycle.LifecycleOwnerKt;

import app.functional.ActionCallback;

import unit.UnitValue;

public final class EditPlanAction implements ActionCallback {
  public final PlanSheetDialog dialog;

  public EditPlanAction(PlanSheetDialog dialog) {
    super();
    this.dialog = dialog;
  }

  @Override
  public final Object invoke() {
    final PlanSheetDialog dialog=this.dialog;
    // Passes the dialog to the edit block in the lifecycle scope of dialog.activity, then returns
    // UnitValue.INSTANCE.
    kotlinx.coroutines.f_2.a(LifecycleOwnerKt.getLifecycleScope(dialog.activity), null, null, new PlanSheetDialog$editClick$1(dialog,null), 3);
    return UnitValue.INSTANCE;
  }
}
