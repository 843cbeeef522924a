/*
 * Wraps a hybrid ad delegate that a POFactory builds from the stored setting and listener, and
 * routes loadUrl calls to that delegate. The constructor hands the context and a fixed position id
 * to the inherited a(Context, String). The framework then calls the a(Context, POFactory, ...)
 * override, which builds the delegate. A one-count latch links setup to loading: release() and the
 * error callback b(int) open it. A loadUrl call made before the delegate is ready waits on the
 * latch in a background thread for up to 30 seconds, then checks the state again.
 */
package com.qq.e.ads.hybrid;

import android.content.Context;

import com.qq.e.ads.AbstractAD;
import com.qq.e.comm.pi.HADI;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.AdErrorConvertor;
import com.qq.e.comm.util.GDTLogger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class HybridAD extends AbstractAD<HADI> implements HADI {
    public final HybridADSetting setting;
    public final HybridADListener listener;
    /**
     * Count of one: the first countDown from release() or b(int) frees every waiting thread, and
     * later countDown calls do nothing.
     */
    public final CountDownLatch latch = new CountDownLatch(1);

    public HybridAD(Context context, HybridADSetting setting, HybridADListener listener) {
        super();
        this.setting = setting;
        this.listener = listener;
        // The override at 33 ignores the position id, so this fixed id is never passed to the
        // factory.
        this.a(context, "NO_POS_ID");
    }

    public HADI createHybridAD(POFactory poFactory) {
        return poFactory.getHybridAD(this.setting, this.listener);
    }

    @Override
    public HADI a(Context context, POFactory poFactory, String posId, String param1, String param2) {
        // Context, posId and both extra strings are unused; only the stored setting and listener
        // reach the factory.
        return createHybridAD(poFactory);
    }

    @Override
    public void a(HADI hadi) {
        // Opens the latch through release(), so a loadUrl thread already waiting stops waiting and
        // checks the state again.
        release();
    }

    @Override
    public void b(int i) {
        // The listener may be null; in that case the error is dropped, but the latch below is
        // still opened.
        if (this.listener != null) {
            this.listener.onError(AdErrorConvertor.formatErrorCode(i));
        }
        // Opening the latch after an error makes a waiting loadUrl thread stop waiting at once
        // rather than run out the full 30 seconds.
        this.latch.countDown();
    }

    @Override
    public void loadUrl(final String url) {
        if (!this.a()) {
            return;
        }
        if (b()) {
            // Even when b() passes, the delegate field is checked for null before it is used.
            if (this.a != null) {
                this.a.loadUrl(url);
            } else {
                a("loadUrl");
            }
        } else {
            // Wait up to 30 seconds for the ad instance to be initialized before loading.
            (new Thread(new Runnable() {
                public void run() {
                    try {
                        // The boolean result of await is ignored: the state is checked again
                        // whether the latch opened or the time ran out.
                        HybridAD.this.latch.await(30L, TimeUnit.SECONDS);
                        if (HybridAD.this.b() && HybridAD.this.a != null) {
                            ((HADI) HybridAD.this.a).loadUrl(url);
                        } else {
                            GDTLogger.e("初始化错误：广告实例未被初始化");
                            HybridAD.this.a(2001);
                        }
                    } catch (InterruptedException e) {
                        // An interrupt while waiting takes the same path as a failed check, with
                        // the same code 2001.
                        GDTLogger.e("初始化错误：广告实例未被初始化");
                        HybridAD.this.a(2001);
                    }

                }
            })).start();
        }
    }

    public void release() {
        // Only opens the latch; it does not clear or release the delegate, and a second call has
        // no effect.
        this.latch.countDown();
    }
}
