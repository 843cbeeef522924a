/*
 * Routes a click to one of four actions picked by kind, casting the target to the type that kind
 * needs. Kind 0 runs a recollect fragment's forget handler, and kind 1 starts login. Kind 2 opens
 * a fixed web address through a VIEW intent, and other kinds speak a sound-mark view's current
 * word.
 */
package com.lorvato.renviro.module.learningnew.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorvato.renviro.manager.DictVoiceManager;
import com.lorvato.renviro.module.login.activity.UVerifyLoginActivity;
import com.lorvato.renviro.view.SoundMarkView;

public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FragmentClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((NewFragmentRecollect) this.target).getOnForgetClick().invoke();
                return;

            case 1:
                int loginStability = UVerifyLoginActivity.STABILITY_PARAMETERS;
                UVerifyLoginActivity activity = (UVerifyLoginActivity) this.target;
                // prepareLogin runs on the activity before the static startLogin call receives it.
                activity.prepareLogin();
                UVerifyLoginActivity.startLogin(activity);
                return;

            case 2:

                // The standard VIEW action lets the system choose an app to open the fixed
                // address.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://beian.miit.gov.cn/"));
                ((androidx.fragment.app.Fragment) this.target).startActivity(intent);
                return;
            default:
                SoundMarkView soundMarkView = (SoundMarkView) this.target;

                DictVoiceManager.playWord(soundMarkView.getCurrentWord(), 2, null);
                return;
        }
    }
}
