package com.lorvato.renviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvato.renviro.R;

/**
 * Views of the WeChat login page. FadeInAction fades contentLayout in.
 */
public final class ActivityWechatLoginBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final View contentLayout;

  @NonNull
  public final TextView wechatLoginButton;

  @NonNull
  public final TextView wechatView;

  @NonNull
  public final TextView otherLoginText;

  @NonNull
  public final TextView defaultView;

  @NonNull
  public final CheckBox agreementCheckBox;

  @NonNull
  public final TextView userAgreementText;

  @NonNull
  public final TextView privacyText;

  public ActivityWechatLoginBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeView, @NonNull View contentLayout, @NonNull TextView wechatLoginButton, @NonNull TextView wechatView, @NonNull TextView otherLoginText, @NonNull TextView defaultView, @NonNull CheckBox agreementCheckBox, @NonNull TextView userAgreementText, @NonNull TextView privacyText) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.contentLayout = contentLayout;
    this.wechatLoginButton = wechatLoginButton;
    this.wechatView = wechatView;
    this.otherLoginText = otherLoginText;
    this.defaultView = defaultView;
    this.agreementCheckBox = agreementCheckBox;
    this.userAgreementText = userAgreementText;
    this.privacyText = privacyText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWechatLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWechatLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wechat_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWechatLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.wechatLoginButton;
      TextView wechatLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (wechatLoginButton == null) {
        break missingId;
      }

      id = R.id.wechatView;
      TextView wechatView = ViewBindings.findChildViewById(rootView, id);
      if (wechatView == null) {
        break missingId;
      }

      id = R.id.otherLoginText;
      TextView otherLoginText = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginText == null) {
        break missingId;
      }

      id = R.id.defaultView;
      TextView defaultView = ViewBindings.findChildViewById(rootView, id);
      if (defaultView == null) {
        break missingId;
      }

      id = R.id.agreementCheckBox;
      CheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckBox == null) {
        break missingId;
      }

      id = R.id.userAgreementText;
      TextView userAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementText == null) {
        break missingId;
      }

      id = R.id.privacyText;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      return new ActivityWechatLoginBinding((FrameLayout) rootView, closeView, contentLayout, wechatLoginButton, wechatView, otherLoginText, defaultView, agreementCheckBox, userAgreementText, privacyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
