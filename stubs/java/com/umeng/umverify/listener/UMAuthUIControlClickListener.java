// Stand-in for Umeng verify's auth page click listener (carrier one-key sign-in, a service that can't run here).
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String json);
}
