/*
 * Dispatches a click by kind to one of four targets, cast to the type that kind expects: run a
 * DetailSettingDialog's voice handler and close the dialog, run a NewFragmentRecollect's remember
 * handler, finish an ActivityShare, or play a SoundMarkView's current word through
 * DictVoiceManager.
 */
package com.lorvato.renviro.module.details;

import android.view.View;

import com.lorvato.renviro.manager.DictVoiceManager;
import com.lorvato.renviro.module.learningnew.fragment.NewFragmentRecollect;
import com.lorvato.renviro.module.share.ActivityShare;
import com.lorvato.renviro.view.SoundMarkView;

public final class MultiActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public MultiActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                DetailSettingDialog dialog = (DetailSettingDialog) target;
                // Invoked before dismiss(), while the dialog is still showing.
                dialog.getOnVoiceClick().invoke();
                dialog.dismiss();
                return;
            case 1:
                ((NewFragmentRecollect) target).getOnRememberClick().invoke();
                return;
            case 2:
                ((ActivityShare) target).finish();
                return;
            default:
                DictVoiceManager.playWord(((SoundMarkView) target).getCurrentWord(), 1, null);
                return;
        }
    }
}
