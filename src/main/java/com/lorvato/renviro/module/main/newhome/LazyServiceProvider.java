/*
 * Function0 whose result depends on type: 0 yields Unit, and any other value builds a DictVoiceApi
 * service on the builder from RetrofitProvider with the voice base URL.
 */
package com.lorvato.renviro.module.main.newhome;

import retrofit2.Retrofit;

import app.api.DictVoiceApi;
import kotlin.Unit;
import config.AppUrls;
import kotlin.jvm.functions.Function0;
import app.network.RetrofitProvider;

/**
 * 延迟获取服务接口实例的函数
 */
public final class LazyServiceProvider implements Function0 {

    public final int type;

    public LazyServiceProvider(int type) {
        this.type = type;
    }

    /** type 为 0 时返回空结果，否则创建服务接口实例 */
    @Override
    public Object invoke() {

        switch (type){
            case 0:
                return Unit.INSTANCE;

            // The empty default falls out of the switch into service creation.
            default:
        }

        Retrofit.Builder builder = RetrofitProvider.getRetrofitBuilder();
        builder.baseUrl(AppUrls.VOICE_BASE_URL);
        // Each call builds a new Retrofit instance and service object.
        return builder.build().create(DictVoiceApi.class);

    }
}
