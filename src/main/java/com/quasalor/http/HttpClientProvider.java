package com.quasalor.http;

import com.lorvato.renviro.module.learning.adapter.newdetails.viewholder.WordExampleSentenceViewHolder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import app.functional.ActionCallback;

import core.UnitValue;

/**
 * Picks its behaviour from kind. Kind 0 builds a new OkHttpClient on every call, with a 10-second
 * connect timeout. Any other kind returns UnitValue.INSTANCE.
 */
public final class HttpClientProvider implements ActionCallback {
    public final int kind;

    public HttpClientProvider(int i) {
        this.kind = i;
    }

    @Override // app.functional.ActionCallback
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                // Only the connect timeout is set, so read and write timeouts keep OkHttp's
                // defaults.
                builder.connectTimeout(10L, TimeUnit.SECONDS);
                return builder.build();
            default:
                int i = WordExampleSentenceViewHolder.DEFAULT_STATE;
                return UnitValue.INSTANCE;
        }
    }
}
