// Stand-in for Umeng verify's result model (carrier one-key sign-in, a service that can't run here):
// the fields that the app reads from the result JSON.
package com.umeng.umverify.model;

public class UMTokenRet {
    private String code;
    private String token;

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
