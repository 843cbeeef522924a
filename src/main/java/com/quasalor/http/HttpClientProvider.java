package com.quasalor.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import com.quasalor.bean.LocalUser;

import session.UserSession;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Picks its behaviour from kind. Kind 0 builds a new OkHttpClient on every call, with a 10-second
 * connect timeout. Any other kind returns Unit.INSTANCE.
 */
public final class HttpClientProvider implements Function0 {
    public final int kind;

    public HttpClientProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                // Only the connect timeout is set, so read and write timeouts keep OkHttp's
                // defaults.
                builder.connectTimeout(10L, TimeUnit.SECONDS);
                // The signed-in user's token goes with every request, so the server knows the caller.
                builder.addInterceptor(chain -> {
                    LocalUser user = UserSession.loadUser();
                    Request request = chain.request();
                    return chain.proceed(user == null ? request : request.newBuilder().header("token", user.token).build());
                });
                return builder.build();
            default:
                return Unit.INSTANCE;
        }
    }
}
