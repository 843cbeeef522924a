// Stand-in for Pangle's TTAdSdk (an ad service that is not rebuilt): hands out the ad manager.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
