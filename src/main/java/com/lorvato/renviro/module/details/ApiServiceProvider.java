/*
 * Acts as a zero-argument function whose result depends on kind: kinds 0 and 1 return Unit, and
 * any other kind builds an AccountApi service through Retrofit.
 */
package com.lorvato.renviro.module.details;

import app.api.AccountApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.network.RetrofitProvider;

import retrofit2.Retrofit;

import config.AppUrls;

// Lambda that creates the AccountApi service in its default case
public final class ApiServiceProvider implements Function0 {

    public final int kind;

    public ApiServiceProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                Retrofit.Builder builder = RetrofitProvider.getRetrofitBuilder();
                // Set before build(), because Retrofit's builder refuses to build without a base
                // URL; create() then returns an implementation of the AccountApi interface.
                builder.baseUrl(AppUrls.BASE_URL);
                return (AccountApi) builder.build().create(AccountApi.class);
        }
    }
}
