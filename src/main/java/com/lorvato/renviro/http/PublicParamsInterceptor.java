/*
 * OkHttp interceptor that rebuilds each outgoing request with fixed app headers, then merges a map
 * of shared parameters into it. The parameters go into the form body for POST requests whose body
 * is a FormBody, and into the query string for GET requests. Other methods and other POST bodies
 * get only the headers.
 */
package com.lorvato.renviro.http;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PublicParamsInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder builder = originalRequest.newBuilder();
        initHeader(builder);
        initPublicParams(originalRequest, builder);
        Request request = builder.build();
        return chain.proceed(request);
    }

    private void initPublicParams(Request originalRequest, Request.Builder builder) {
        String method = originalRequest.method();
        Map<String, String> urlParams = publicParams();

        switch (method) {
            case "POST":
                RequestBody requestBody = originalRequest.body();
                if (requestBody instanceof FormBody) {
                    FormBody body = (FormBody) requestBody;

                    FormBody.Builder newBody = new FormBody.Builder();
                    for (int i = 0; i < body.size(); i++) {
                        // Existing fields are copied with addEncoded so their already-encoded
                        // names and values are not encoded twice, and they stay ahead of the
                        // shared ones.
                        newBody.addEncoded(body.encodedName(i), body.encodedValue(i));
                    }

                    urlParams.forEach((k,v)->{
                        newBody.add(k,v);
                    });

                    //构建新的请求
                    builder.post(newBody.build());
                }
                break;
            case "GET":
                HttpUrl.Builder urlBuilder = originalRequest.url().newBuilder();

                urlParams.forEach((k,v)->{
                    urlBuilder.addQueryParameter(k,v);
                });
                //构建新的请求
                builder.url(urlBuilder.build());
                break;
        }
    }

    /**
     * addHeader appends rather than replaces, so a request already carrying one of these names
     * ends up with two values for it.
     */
    private void initHeader(Request.Builder builder) {
        //设置新的头信息
        builder.addHeader("appVersionCode", String.valueOf(2023092122))
                .addHeader("appVersionName", "2.2.4")
                .addHeader("channel", "official");
    }

    /**
     * Returns a new map on each call; its entries feed both branches, and since it holds none
     * here, only the headers change a request.
     */
    private Map<String, String> publicParams() {
        //管理你的公共参数
        return new HashMap<>();
    }
}
