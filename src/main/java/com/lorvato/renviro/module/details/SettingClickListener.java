/*
 * Forwards each click to the function returned by getOnSyncClick, which is looked up on every
 * click rather than at construction.
 */
package com.lorvato.renviro.module.details;

import android.view.View;

// Runs the dialog's button action on click
public final class SettingClickListener implements View.OnClickListener {

    public final DetailSettingDialog dialog;

    public SettingClickListener(DetailSettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.getOnSyncClick().invoke();
    }
}
