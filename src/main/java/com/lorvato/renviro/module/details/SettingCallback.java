/*
 * When the pronunciation menu reports a choice, refreshes the dialog's voice label first and then
 * invokes the dialog's onDetailsClick function.
 */
package com.lorvato.renviro.module.details;

import app.ui.pronunciation.PronunciationMenu;

public final class SettingCallback implements PronunciationMenu.PronunciationListener {

    public final DetailSettingDialog dialog;

    public SettingCallback(DetailSettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onPronunciationChosen() {
        DetailSettingDialog settingDialog = dialog;
        settingDialog.updateVoiceLabel();
        settingDialog.getOnDetailsClick().invoke();
    }
}
