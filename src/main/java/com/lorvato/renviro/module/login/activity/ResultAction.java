/*
 * One Function0 class serves three callbacks, chosen by kind. Kind 0 closes a
 * UVerifyLoginActivity's login page and finishes it. Kind 1 logs the user out from MineFragment
 * and refreshes its logout control. Any other value finishes the activity that hosts an
 * AgreementFragment.
 */
package com.lorvato.renviro.module.login.activity;

import kotlin.jvm.functions.Function0;
import com.lorvato.renviro.module.main.setting.MineFragment;
import com.lorvato.renviro.module.setting.fragments.AgreementFragment;
import session.UserSession;
import kotlin.Unit;

public final class ResultAction implements Function0<Unit> {
    public final int kind;
    /**
     * Its runtime type must match what kind expects, or invoke fails with ClassCastException.
     */
    public final Object target;

    public ResultAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                UVerifyLoginActivity activity = (UVerifyLoginActivity) target;
                activity.quitLoginPage();
                activity.finish();
                return Unit.INSTANCE;
            case 1:
                MineFragment fragment = (MineFragment) target;
                UserSession.logout(true);
                fragment.updateLogoutVisibility();
                return Unit.INSTANCE;
            default:
                ((AgreementFragment) target).requireActivity().finish();
                return Unit.INSTANCE;
        }
    }
}
