// Stand-in for the okhttputils HTTP helper (not served): a GET request; its parameters are
// already part of the url.
package com.zhy.http.okhttp.request;

import java.util.Map;

import okhttp3.Request;

public class GetRequest extends OkHttpRequest {
    public GetRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers, int id) {
        super(url, tag, params, headers, id);
    }

    @Override
    protected Request.Builder builder() {
        return new Request.Builder().url(url).get();
    }
}
