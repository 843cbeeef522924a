// Stand-in for Umeng verify's token listener (carrier one-key sign-in, a service that can't run here).
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
