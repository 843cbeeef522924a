/*
 * Runs one of three deferred actions chosen by kind, casting the target to the type that kind
 * expects, so a target of the wrong type throws ClassCastException. Kind 0 reports a false answer
 * to a word answer selector. Kind 1 restarts a home card click. Any other kind tells a VIP web
 * page that payment failed.
 */
package com.lorvato.renviro.module.learningnew.fragment;

import android.app.Dialog;

import kotlin.jvm.functions.Function0;
import com.lorvato.renviro.databinding.BaseWebviewActivityBinding;
import com.lorvato.renviro.module.main.newhome.HomeCardFragment;
import com.lorvato.renviro.module.main.newhome.LazyServiceProvider;
import com.lorvato.renviro.module.vip.VipWebActivity;
import com.lorvato.renviro.web.view.BaseWebView;
import kotlin.Unit;

public final class FragmentActions implements Function0<Unit> {
    public final int kind;
    public final Object target;

    public FragmentActions(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                ((WordAnswerSelectorFragment) this.target).onAnswer.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                HomeCardFragment homeFragment = (HomeCardFragment) this.target;

                // The pending action is replaced first, then any loading dialog is closed, and
                // then startClick runs. A null dialog is skipped.
                homeFragment.pendingAction = new LazyServiceProvider(0);
                Dialog loadingDialog = homeFragment.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                homeFragment.startClick();
                return Unit.INSTANCE;
            default:
                VipWebActivity vipActivity = (VipWebActivity) this.target;
                // Builds the script for a "pay_failed" event on the binding's web view and passes
                // it to notifyWeb.
                vipActivity.notifyWeb(BaseWebView.buildPostEventJs(((BaseWebviewActivityBinding) vipActivity.getBinding()).webView, "pay_failed"));
                return Unit.INSTANCE;
        }
    }
}
