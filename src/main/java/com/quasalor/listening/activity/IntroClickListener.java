/*
 * Turns a click into one of four actions, picked by the kind stored beside the target at
 * construction. Each kind expects a target of one type, and pairing them wrongly makes onClick
 * throw ClassCastException.
 */
package com.quasalor.listening.activity;

import android.view.View;

import kotlin.jvm.functions.Function0;
import app.ui.pronunciation.PronunciationMenu;
import com.lorvato.renviro.manager.DictVoiceManager;
import com.lorvato.renviro.module.details.DetailSettingDialog;
import com.lorvato.renviro.module.details.SettingCallback;
import com.lorvato.renviro.module.learningnew.activity.ReviewLearnActivity;
import com.lorvato.renviro.view.SoundMarkView;

public final class IntroClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public IntroClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        Object target = this.target;
        switch (kind) {
            case 0:
                ((Function0) target).invoke();
                return;
            case 1:
                DetailSettingDialog dialog = (DetailSettingDialog) target;
                // Anchors the menu on the dialog's thirdArrowLabel and passes a SettingCallback
                // built from the same dialog.
                PronunciationMenu.showPronunciationMenu(dialog.getBinding().thirdArrowLabel, new SettingCallback(dialog));
                return;
            case 2:
                ((ReviewLearnActivity) target).onBackPressed();
                return;
            // Any kind other than 0 to 2, negative values included, ends up here.
            default:
                DictVoiceManager.playWord(((SoundMarkView) target).getCurrentWord(), 2, null);
        }
    }
}
