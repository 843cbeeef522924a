// Stand-in for Pangle's TTNativeExpressAd (an ad service that is not rebuilt): a loaded banner; none
// is ever loaded here.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public interface TTNativeExpressAd {
    interface ExpressAdInteractionListener {
        void onRenderSuccess(View view, float width, float height);
    }

    void setSlideIntervalTime(int millis);

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    void render();

    void destroy();
}
