/*
 * For type 2, builds a Retrofit.Builder with a DecryptingConverterFactory over a new Gson and the
 * shared OkHttp client from RetrofitProvider.clientLazy; types 0, 1 and any other value give Unit.
 * Retrofit requires a base URL before build, and none is set here.
 */
package com.lorvato.renviro.module.main.newhome;

import java.util.Objects;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.network.DecryptingConverterFactory;
import app.network.RetrofitProvider;

/** 按 type 返回空结果或新建的 Retrofit 构建器 */
public final class RetrofitClientProvider implements Function0 {

    public final int type;

    public RetrofitClientProvider(int type) {
        this.type = type;
    }

    /** type 为 2 时新建并配置构建器，其余情况返回空结果 */
    @Override
    public Object invoke() {

        // Only case 2 breaks out of the switch; every other path returns early.
        switch (type){
            case 0:
                return Unit.INSTANCE;
                
            case 1:
                return Unit.INSTANCE;

            case 2:
                break;

            default:
                return Unit.INSTANCE;
        }

        Retrofit.Builder builder = new Retrofit.Builder();

        // 创建转换器使用的实例
        com.google.gson.Gson gson = new com.google.gson.Gson();

        // 使用自定义 ConverterFactory
        DecryptingConverterFactory factory = new DecryptingConverterFactory(gson);

        //添加转换器工厂
        builder.addConverterFactory(factory);

        //设置访问网络的OkHttp客户端
        OkHttpClient client = (OkHttpClient) RetrofitProvider.clientLazy.getValue();
        // A null lazy client fails here with the message client == null rather than later inside
        // Retrofit.
        Objects.requireNonNull(client, "client == null");
        builder.client(client);

        return builder;

    }
}
