package com.lorvato.renviro.module.login.activity;

import app.functional.ActionCallback;
import com.lorvato.renviro.module.main.setting.MineFragment;
import com.lorvato.renviro.module.setting.fragments.AgreementFragment;
import session.UserSession;
import unit.UnitValue;

/**
 * One callback for three screens. The kind picks the branch, and the target must be of that
 * branch's type or the cast throws ClassCastException.
 */
public final class ResultAction implements ActionCallback {
    public final int kind;
    public final Object target;

    public ResultAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                // The login page is quit before the activity finishes.
                UVerifyLoginActivity activity = (UVerifyLoginActivity) obj;
                activity.quitLoginPage();
                activity.finish();
                return UnitValue.INSTANCE;
            case 1:
                MineFragment fragment = (MineFragment) obj;
                UserSession.notifyChanged(true);
                fragment.updateLogoutVisibility();
                return UnitValue.INSTANCE;
            // Any kind other than 0 or 1 is handled as an AgreementFragment target.
            default:
                ((AgreementFragment) obj).requireActivity().finish();
                return UnitValue.INSTANCE;
        }
    }
}
