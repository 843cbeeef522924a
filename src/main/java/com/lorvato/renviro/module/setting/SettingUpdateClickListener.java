package com.lorvato.renviro.module.setting;

import android.view.View;

import update.UpdateCheckCallback;

import com.lorvato.renviro.http.RequestManager;
import com.lorvato.renviro.module.learning.adapter.newdetails.viewholder.WordExampleSentenceViewHolder;
import com.lorvato.renviro.web.ActivityWebView;

/**
 * kind 0 expects a SettingFragment, 1 an ActivityWebView, and any other value a
 * WordExampleSentenceViewHolder.
 */
public final class SettingUpdateClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SettingUpdateClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                SettingFragment fragment = (SettingFragment) obj;
                UpdateCheckCallback callback = new UpdateCheckCallback();
                // The fragment is set on the callback before checkUpdate starts, so it is in place
                // when the reply comes back.
                callback.fragment = fragment;
                RequestManager.checkUpdate(callback);
                return;
            case 1:
                ActivityWebView webView = (ActivityWebView) obj;
                int i = ActivityWebView.DEFAULT_MODE;
                webView.finish();
                return;
            default:
                ((WordExampleSentenceViewHolder) obj).getOnLoadMore().invoke();
                return;
        }
    }
}
