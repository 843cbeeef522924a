/*
 * Runs one of two actions, chosen by kind. Kind 0 treats the activity as a ListeningArticleDetails
 * and asks its view model to unlock the article. Any other kind treats it as a VipWebActivity and
 * sends a "pay_failed" event to its web page.
 */
package com.quasalor.listening.activity;

import com.quasalor.common.base.VBBaseActivity;
import com.lorvato.renviro.databinding.BaseWebviewActivityBinding;
import com.lorvato.renviro.module.vip.VipWebActivity;
import com.lorvato.renviro.web.view.BaseWebView;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ListeningActivityAction implements Function0<Unit> {
    public final VBBaseActivity activity;
    /**
     * kind must match the runtime type of activity. Otherwise the cast in invoke throws
     * ClassCastException.
     */
    public final int kind;

    public ListeningActivityAction(VBBaseActivity vBBaseActivity, int i) {
        this.kind = i;
        this.activity = vBBaseActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                ListeningArticleDetails listeningArticleDetails = (ListeningArticleDetails) this.activity;
                // The unlock uses the current articleId. Its result goes to an
                // UnlockOrLoginHandler of kind 0, built on the same activity.
                listeningArticleDetails.getViewModel().unlock(listeningArticleDetails.articleId, new UnlockOrLoginHandler(listeningArticleDetails, 0));
                break;
            default:
                VipWebActivity vipWebActivity = (VipWebActivity) this.activity;
                // The event script is built for the binding's webView and then passed to
                // notifyWeb.
                vipWebActivity.notifyWeb(BaseWebView.buildPostEventJs(((BaseWebviewActivityBinding) vipWebActivity.getBinding()).webView, "pay_failed"));
                break;
        }
        return Unit.INSTANCE;
    }
}
