// Stand-in for Umeng verify's auth page view delegate (carrier one-key sign-in, a service that can't
// run here; its auth page never shows).
package com.umeng.umverify.view;

import android.view.View;

public abstract class UMAbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
