/*
 * Performs one of four actions, chosen by mode, and casts target to the type that action needs.
 * The actions are: showing details on a learning activity, feeding a result into an answer
 * selector fragment's onAnswer, refreshing sync on a home card fragment, and posting a pay_failed
 * event to a VIP web page. If the target does not match its mode, the cast throws
 * ClassCastException.
 */
package com.lorvato.renviro.module.learningnew.activity;

import kotlin.jvm.functions.Function0;

import app.log2.Logger;

import app.network2.AppConfig;

import com.lorvato.renviro.databinding.BaseWebviewActivityBinding;
import com.lorvato.renviro.module.learningnew.fragment.WordAnswerSelectorFragment;
import com.lorvato.renviro.module.main.newhome.HomeCardFragment;
import com.lorvato.renviro.module.vip.VipWebActivity;
import com.lorvato.renviro.web.view.BaseWebView;

import toast.ToastUtil;

import kotlin.Unit;

/**
 * Learning action dispatcher
 * Handles multiple learning-related actions
 */
public final class LearningActionDispatcher implements Function0<Unit> {

    public final int mode; // 0=details, 1=answer result(true), 2=sync, other=pay failed
    public final Object target;

    public LearningActionDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Unit invoke() {
        switch (mode) {
            case 0:
                NewLearningActivity activity0 = (NewLearningActivity) target;
                activity0.recordAndShowDetails(false);
                return Unit.INSTANCE;

            case 1: // Answer result (true)
                WordAnswerSelectorFragment fragment = (WordAnswerSelectorFragment) target;
                fragment.onAnswer.invoke(true);
                return Unit.INSTANCE;

            case 2: // Sync
                // When offline, the only effect is a toast. The check comes before the cast, so
                // the fragment and its sync lifecycle are never touched.
                if (!AppConfig.isNetworkConnected) {
                    ToastUtil.show("请检查网络连接");
                    return Unit.INSTANCE;
                }

                HomeCardFragment homeFragment = (HomeCardFragment) target;
                Logger.logDebug("launchSync");
                // The refresh runs only while the fragment is attached. A detached fragment skips
                // it silently, although the debug log line above has already run.
                if (homeFragment.isAdded()) {
                    homeFragment.getSyncLifecycle().refresh(true);
                }
                return Unit.INSTANCE;

            default: // Pay failed
                VipWebActivity vipActivity = (VipWebActivity) target;
                // Builds a JavaScript snippet for the web view in the activity's binding that
                // carries the pay_failed event, and hands it to notifyWeb.
                vipActivity.notifyWeb(
                        BaseWebView.buildPostEventJs(
                                ((BaseWebviewActivityBinding) vipActivity.getBinding()).webView,
                                "pay_failed"
                        )
                );
                return Unit.INSTANCE;
        }
    }
}
