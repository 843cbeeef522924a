/*
 * Fills PayActivity's five view fields from the inflated layout and clears them again on unbind.
 * It sets no listeners, because PayActivity attaches its own in onCreate.
 */
package com.lorvato.renviro.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvato.renviro.R;

public class PayActivity_ViewBinding implements Unbinder {
    public PayActivity target;

    @UiThread
    public PayActivity_ViewBinding(PayActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class, so a
        // mismatched layout shows up as an error at bind time.
        target.rl_wx = Utils.findRequiredViewAsType(source, R.id.rl_wx, "field 'rl_wx'", RelativeLayout.class);
        target.rl_alipay = Utils.findRequiredViewAsType(source, R.id.rl_alipay, "field 'rl_alipay'", RelativeLayout.class);
        target.iv_wx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'iv_wx'", ImageView.class);
        target.iv_alipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'iv_alipay'", ImageView.class);
        target.pay_for_advertisement = Utils.findRequiredViewAsType(source, R.id.pay_for_advertisement, "field 'pay_for_advertisement'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_wx = null;
        target.rl_alipay = null;
        target.iv_wx = null;
        target.iv_alipay = null;
        target.pay_for_advertisement = null;
    }
}
