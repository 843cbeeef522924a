/*
 * Binds the two input fields of UserFeedBackActivity by layout id and routes submit-button clicks
 * to onViewClicked. It keeps the button so that unbind can detach the listener and clear every
 * reference. If a required view is missing from the source, the Utils lookup fails at
 * construction.
 */
package com.lorvato.renviro.activity.setting;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvato.renviro.R;

public class UserFeedBackActivity_ViewBinding implements Unbinder {
    public UserFeedBackActivity target;

    public View submitView;

    @UiThread
    public UserFeedBackActivity_ViewBinding(final UserFeedBackActivity target, View source) {
        this.target = target;

        target.feedbackEt = Utils.findRequiredViewAsType(source, R.id.feedback_et, "field 'feedbackEt'", EditText.class);
        target.emailEditText = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'emailEditText'", EditText.class);

        submitView = Utils.findRequiredView(source, R.id.submit_btn, "method 'onViewClicked'");
        // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks before passing a
        // click to doClick.
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        UserFeedBackActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.feedbackEt = null;
        target.emailEditText = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
