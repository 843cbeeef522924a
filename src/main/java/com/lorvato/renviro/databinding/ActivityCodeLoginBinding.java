package com.lorvato.renviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvato.renviro.R;

/**
 * Views of the SMS code / password login page (CodeLoginActivity).
 */
public final class ActivityCodeLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView codeHintText;

  @NonNull
  public final AppCompatEditText titleInput;

  @NonNull
  public final AppCompatEditText codeInput;

  @NonNull
  public final AppCompatEditText passwordInput;

  @NonNull
  public final AppCompatTextView resendText;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final AppCompatTextView switchText;

  @NonNull
  public final CheckBox cbParticipate;

  @NonNull
  public final AppCompatTextView userAgreementText;

  @NonNull
  public final AppCompatTextView privacyText;

  public ActivityCodeLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeView, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView codeHintText, @NonNull AppCompatEditText titleInput, @NonNull AppCompatEditText codeInput, @NonNull AppCompatEditText passwordInput, @NonNull AppCompatTextView resendText, @NonNull Button loginButton, @NonNull AppCompatTextView switchText, @NonNull CheckBox cbParticipate, @NonNull AppCompatTextView userAgreementText, @NonNull AppCompatTextView privacyText) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.titleText = titleText;
    this.codeHintText = codeHintText;
    this.titleInput = titleInput;
    this.codeInput = codeInput;
    this.passwordInput = passwordInput;
    this.resendText = resendText;
    this.loginButton = loginButton;
    this.switchText = switchText;
    this.cbParticipate = cbParticipate;
    this.userAgreementText = userAgreementText;
    this.privacyText = privacyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_code_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.codeHintText;
      AppCompatTextView codeHintText = ViewBindings.findChildViewById(rootView, id);
      if (codeHintText == null) {
        break missingId;
      }

      id = R.id.titleInput;
      AppCompatEditText titleInput = ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      id = R.id.codeInput;
      AppCompatEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      AppCompatEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.resendText;
      AppCompatTextView resendText = ViewBindings.findChildViewById(rootView, id);
      if (resendText == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.switchText;
      AppCompatTextView switchText = ViewBindings.findChildViewById(rootView, id);
      if (switchText == null) {
        break missingId;
      }

      id = R.id.cbParticipate;
      CheckBox cbParticipate = ViewBindings.findChildViewById(rootView, id);
      if (cbParticipate == null) {
        break missingId;
      }

      id = R.id.userAgreementText;
      AppCompatTextView userAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementText == null) {
        break missingId;
      }

      id = R.id.privacyText;
      AppCompatTextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      return new ActivityCodeLoginBinding((LinearLayout) rootView, closeView, titleText, codeHintText, titleInput, codeInput, passwordInput, resendText, loginButton, switchText, cbParticipate, userAgreementText, privacyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
