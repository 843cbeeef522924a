/*
 * Passes the clicked position to launchPlanItemSelected with the value 4, using the lifecycle
 * scope of the activity that hosts the dialog. The result is always Unit.INSTANCE.
 */
package com.lorvato.renviro.module.book.dialog;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class PlanSheetItemClick2 implements Function1<Object, Unit> {
  public final PlanSheetDialog dialog;

  public PlanSheetItemClick2(PlanSheetDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final Unit invoke(Object o) {
    // A null or non-Integer argument throws before anything is launched.
    final int position = (Integer) o;
    final PlanSheetDialog dialog=this.dialog;
    PlanSheetLaunchKt.launchPlanItemSelected(LifecycleOwnerKt.getLifecycleScope(dialog.getActivity()), dialog, 4, position);
    return Unit.INSTANCE;
  }
}
