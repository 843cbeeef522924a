/*
 * Handles a click according to type: it closes a LearnDataActivity (0) or a
 * NotificationCenterActivity (1), and for other types runs a ConfirmDialog's confirm callback and
 * then dismisses the dialog.
 */
package com.lorvato.renviro.module.data;

import android.view.View;

import com.lorvato.renviro.module.notificationcenter.NotificationCenterActivity;

import app.dialog.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FinishClickListener implements View.OnClickListener {
    public final int type;

    public final Object target;

    public FinishClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((LearnDataActivity) target).finish();
                return;
            case 1:
                ((NotificationCenterActivity) target).finish();
                return;
            default:
                ConfirmDialog dialog = (ConfirmDialog) target;
                // The confirm callback is optional, and the dialog is dismissed after it runs or
                // when none is set. If the callback throws, dismiss is skipped.
                Function0<Unit> extraSupplier = dialog.getConfirmClick();
                if (extraSupplier != null) {
                    extraSupplier.invoke();
                }
                dialog.dismiss();
                return;
        }
    }
}
