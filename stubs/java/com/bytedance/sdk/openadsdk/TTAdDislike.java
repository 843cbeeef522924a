// Stand-in for Pangle's TTAdDislike (an ad service that is not rebuilt): the "not interested" answer.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value);
    }
}
