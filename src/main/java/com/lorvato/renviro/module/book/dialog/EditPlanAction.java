package com.lorvato.renviro.module.book.dialog;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class EditPlanAction implements Function0<Unit> {
  public final PlanSheetDialog dialog;

  public EditPlanAction(PlanSheetDialog dialog) {
    super();
    this.dialog = dialog;
  }

  @Override
  public final Unit invoke() {
    final PlanSheetDialog dialog=this.dialog;
    // Passes the dialog to the edit block in the lifecycle scope of dialog.activity, then returns
    // Unit.INSTANCE.
    PlanSheetLaunchKt.launchEditPlan(LifecycleOwnerKt.getLifecycleScope(dialog.getActivity()), dialog);
    return Unit.INSTANCE;
  }
}
