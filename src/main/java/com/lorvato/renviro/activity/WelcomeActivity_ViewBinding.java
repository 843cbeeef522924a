/*
 * Wires WelcomeActivity to the views under source. The login and register buttons are only
 * type-checked and are not stored in target. The visitor link is both stored and clickable. All
 * three send their clicks through a DebouncingOnClickListener to onViewClicked. The binding keeps
 * those three views so that unbind can detach their listeners.
 */
package com.lorvato.renviro.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvato.renviro.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  public WelcomeActivity target;

  public View loginButtonView;

  public View visitorLoginView;

  public View registerButtonView;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent. The cast that follows only checks the type, and
    // its result is discarded.
    view = Utils.findRequiredView(source, 2131297196, "field 'welcomeBtnLogin' and method 'onViewClicked'");
    Utils.castView(view, 2131297196, "field 'welcomeBtnLogin'", Button.class);
    this.loginButtonView = view;
    // The debouncing listener suppresses repeated clicks in quick succession before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131297188, "field 'visitorLogin' and method 'onViewClicked'");
    target.visitorLogin = Utils.castView(view, 2131297188, "field 'visitorLogin'", TextView.class);
    this.visitorLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.copyrightTV = Utils.findRequiredViewAsType(source, 2131296405, "field 'copyrightTV'", TextView.class);
    view = Utils.findRequiredView(source, 2131297197, "field 'welcomeBtnRegister' and method 'onViewClicked'");
    Utils.castView(view, 2131297197, "field 'welcomeBtnRegister'", Button.class);
    this.registerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.welcomeSlogan = Utils.findRequiredViewAsType(source, 2131297198, "field 'welcomeSlogan'", ImageView.class);
    target.btBottom = Utils.findRequiredViewAsType(source, 2131296354, "field 'btBottom'", RelativeLayout.class);
    target.protocolTv = Utils.findRequiredViewAsType(source, 2131296932, "field 'protocolTv'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.protocolBox = Utils.findRequiredViewAsType(source, 2131296931, "field 'protocolBox'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second unbind throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.visitorLogin = null;
    target.copyrightTV = null;
    target.welcomeSlogan = null;
    target.btBottom = null;
    target.protocolTv = null;
    target.checkBox = null;
    target.protocolBox = null;

    // Removing the listeners stops the views from calling into the released target.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    visitorLoginView.setOnClickListener(null);
    visitorLoginView = null;
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
  }
}
