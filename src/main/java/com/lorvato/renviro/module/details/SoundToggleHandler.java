/*
 * Takes a Boolean, stores it in the dialog's clickSoundEnabled field, saves it under
 * answer_item_click_sound in the app config store, shows a toast whose text depends on the new
 * state, and finally reports it through onSettingChanged with 0 and the new value.
 */
package com.lorvato.renviro.module.details;

import app.config.AppConfigKt;

import com.lorvato.renviro.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import toast.ToastUtil;

// Toggles the answer item click sound and saves the choice
public final class SoundToggleHandler implements Function1 {

    public final DetailSettingDialog dialog;

    public SoundToggleHandler(DetailSettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object value) {
        dialog.clickSoundEnabled = (Boolean) value;
        // Saved before the toast and the change callback, so both run only after the choice is
        // persisted.
        AppConfigKt.getAppConfigStore().encode("answer_item_click_sound", dialog.clickSoundEnabled);
        ToastUtil.show(dialog.requireContext(), R.drawable.ic_toast_default, dialog.clickSoundEnabled ? dialog.getString(R.string.sound_done) : dialog.getString(R.string.sound_cancel));
        dialog.getOnSettingChanged().invoke(0, dialog.clickSoundEnabled);
        return Unit.INSTANCE;
    }
}
