/*
 * Runs one of three click actions on a target typed only as a context-menu listener and cast
 * according to kind. Kind 0 goes back from the feedback screen, kind 1 works on a listening
 * settings dialog, and other kinds run a confirm dialog's callback and then close it.
 */
package com.lorvato.renviro.module.setting.activity;

import android.view.View;

import app.dialog.ConfirmDialog;

import com.quasalor.listening.dialog.ListeningDetailSettingDialog;

import kotlin.Unit;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final View.OnCreateContextMenuListener target;

    public ActionClickListener(View.OnCreateContextMenuListener onCreateContextMenuListener, int i) {
        this.kind = i;
        this.target = onCreateContextMenuListener;
    }

    @Override
    public final void onClick(View view) {
        View.OnCreateContextMenuListener onCreateContextMenuListener = this.target;
        switch (this.kind) {
            case 0:
                ((FeedbackActivity) onCreateContextMenuListener).onBackPressed();
                return;
            case 1:
                ((ListeningDetailSettingDialog) onCreateContextMenuListener).onPlayModeDragListener.getClass();
                Unit unitValue = Unit.INSTANCE;
                return;
            default:
                ConfirmDialog confirmDialog = (ConfirmDialog) onCreateContextMenuListener;
                // The confirm callback runs before dismiss, so the dialog is still open while it
                // runs; if the callback throws, the dialog stays shown.
                confirmDialog.getConfirmClick().invoke();
                confirmDialog.dismiss();
                return;
        }
    }
}
