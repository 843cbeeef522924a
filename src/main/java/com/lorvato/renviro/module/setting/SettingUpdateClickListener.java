/*
 * Dispatches a click by kind. Kind 0 asks the server for an app update, with a callback bound to
 * the settings fragment. Kind 1 closes a web view screen, and any other kind asks an
 * example-sentence holder to load more.
 */
package com.lorvato.renviro.module.setting;

import android.view.View;

import update.UpdateCheckCallback;

import com.lorvato.renviro.http.RequestManager;
import com.lorvato.renviro.module.learning.adapter.newdetails.viewholder.WordExampleSentenceViewHolder;
import com.lorvato.renviro.web.ActivityWebView;

public final class SettingUpdateClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SettingUpdateClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SettingFragment fragment = (SettingFragment) target;
                UpdateCheckCallback callback = new UpdateCheckCallback();
                // The callback receives its fragment through a field set after construction, so
                // the field must be assigned before checkUpdate is called.
                callback.fragment = fragment;
                RequestManager.checkUpdate(callback);
                return;
            case 1:
                ActivityWebView webView = (ActivityWebView) target;
                webView.finish();
                return;
            default:
                ((WordExampleSentenceViewHolder) target).getOnLoadMore().invoke();
                return;
        }
    }
}
