// Stand-in for Pangle's TTAdNative (an ad service that is not rebuilt): every banner request ends
// in onError with "no ad".
package com.bytedance.sdk.openadsdk;

import java.util.List;

public class TTAdNative {
    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        listener.onError(20001, "no ad");
    }
}
