/*
 * Wires the views of a registration layout into fields of RegisterActivity and routes taps back to
 * it, then undoes that wiring in unbind. The constructor looks up each view by id in the given
 * root and casts it to the field's declared type before assigning it. Two of those views, plus the
 * root itself, get debouncing click listeners. The view references this object keeps exist so that
 * unbind can detach exactly those listeners later. unbind works once: a second call finds target
 * cleared and throws.
 */
package com.lorvato.renviro.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import java.util.Objects;

import com.lorvato.renviro.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    public RegisterActivity target;
    /**
     * Views that got a listener here; unbind uses these references to remove the listeners, while
     * the activity keeps its own typed fields.
     */
    public View registerBtnRegistView;
    public View registerGetVerificationView;
    public View rootView;

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity registerActivity, View view) {
        this.target = registerActivity;
        registerActivity.registerEtPhoneNum = Utils.findRequiredViewAsType(view, 2131296964, "field 'registerEtPhoneNum'", EditText.class);
        registerActivity.registerEtVerification = Utils.findRequiredViewAsType(view, 2131296965, "field 'registerEtVerification'", EditText.class);
        registerActivity.registerEtPassword = Utils.findRequiredViewAsType(view, 2131296962, "field 'registerEtPassword'", EditText.class);
        registerActivity.registerEtPasswordAgian = Utils.findRequiredViewAsType(view, 2131296963, "field 'registerEtPasswordAgian'", EditText.class);
        // Looked up only so that a layout without this view fails at bind time; the result is not
        // assigned anywhere.
        LinearLayout linearLayout = Utils.findRequiredViewAsType(view, 2131296968, "field 'registerInputArea'", LinearLayout.class);
        // findRequiredView throws if the id is absent from the layout; the description string
        // names the field and method in that error message.
        View findRequiredView = Utils.findRequiredView(view, 2131296961, "field 'registerBtnRegist' and method 'onViewClicked'");
        // castView reuses the same lookup result, so the activity field and the listener below
        // refer to one view.
        registerActivity.registerBtnRegist = Utils.castView(findRequiredView, 2131296961, "field 'registerBtnRegist'", Button.class);
        this.registerBtnRegistView = findRequiredView;
        // The debouncing listener drops further clicks until the current one has been handled, so
        // a fast double tap reaches onViewClicked once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view2) {
                registerActivity.onViewClicked(view2);
            }
        });
        registerActivity.registerFramelayout = Utils.findRequiredViewAsType(view, 2131296966, "field 'registerFramelayout'", FrameLayout.class);
        registerActivity.registerIvLogo = Utils.findRequiredViewAsType(view, 2131296969, "field 'registerIvLogo'", ImageView.class);
        View findRequiredView2 = Utils.findRequiredView(view, 2131296967, "field 'registerGetVerification' and method 'onViewClicked'");
        registerActivity.registerGetVerification = Utils.castView(findRequiredView2, 2131296967, "field 'registerGetVerification'", TextView.class);
        this.registerGetVerificationView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view2) {
                registerActivity.onViewClicked(view2);
            }
        });
        registerActivity.protocolTv = Utils.findRequiredViewAsType(view, 2131296932, "field 'protocolTv'", TextView.class);
        registerActivity.checkbox = Utils.findRequiredViewAsType(view, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        // Clicks on the root view only check that the target is still present
        this.rootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view2) {
                Objects.requireNonNull(registerActivity);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RegisterActivity registerActivity = this.target;
        if (registerActivity != null) {
            // Clearing target first means any repeated call falls through to the throw below.
            this.target = null;
            registerActivity.registerEtPhoneNum = null;
            registerActivity.registerEtVerification = null;
            registerActivity.registerEtPassword = null;
            registerActivity.registerEtPasswordAgian = null;
            registerActivity.registerBtnRegist = null;
            registerActivity.registerFramelayout = null;
            registerActivity.registerIvLogo = null;
            registerActivity.registerGetVerification = null;
            registerActivity.protocolTv = null;
            registerActivity.checkbox = null;
            // Listeners are removed before the references are dropped; otherwise the views would
            // keep calling into the released activity.
            this.registerBtnRegistView.setOnClickListener(null);
            this.registerBtnRegistView = null;
            this.registerGetVerificationView.setOnClickListener(null);
            this.registerGetVerificationView = null;
            this.rootView.setOnClickListener(null);
            this.rootView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
