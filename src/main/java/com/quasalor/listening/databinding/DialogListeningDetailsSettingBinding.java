/*
 * Binds the listening settings dialog layout: two switch rows and four arrow label rows under a
 * FrameLayout root. inflate produces the view tree and passes it to bind, which looks the six
 * children up in order and throws for the first missing one, so a binding returned from bind
 * always has every field set.
 */
package com.quasalor.listening.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasalor.common.view.RightArrowIconLabel;
import com.quasalor.common.view.SwitchItem;
import com.quasalor.listening.R;

/**
 * Provides direct access to all the views for the {@code DialogListeningDetailsSetting}
 * layout.
 */
public final class DialogListeningDetailsSettingBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SwitchItem autoPlayNext;

  @NonNull
  public final SwitchItem clickableTextSwitch;

  @NonNull
  public final RightArrowIconLabel speed;

  @NonNull
  public final RightArrowIconLabel displayType;

  @NonNull
  public final RightArrowIconLabel fontSize;

  @NonNull
  public final RightArrowIconLabel feedback;

  /**
   * Assigns the given views without checks; bind only calls it once all six were found.
   */
  public DialogListeningDetailsSettingBinding(@NonNull FrameLayout rootView,
      @NonNull SwitchItem autoPlayNext,
      @NonNull SwitchItem clickableTextSwitch, @NonNull RightArrowIconLabel speed,
      @NonNull RightArrowIconLabel displayType, @NonNull RightArrowIconLabel fontSize,
      @NonNull RightArrowIconLabel feedback) {
    this.rootView = rootView;
    this.autoPlayNext = autoPlayNext;
    this.clickableTextSwitch = clickableTextSwitch;
    this.speed = speed;
    this.displayType = displayType;
    this.fontSize = fontSize;
    this.feedback = feedback;
  }

  /**
   * Returns the FrameLayout fixed at construction.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate variant here, so callers must always supply the parent argument
   * (which may be null) and the attach flag.
   */
  @NonNull
  public static DialogListeningDetailsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the dialog layout's root, not parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.dialog_listening_details_setting, parent, false);
    // Requires a non-null parent when true, since addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListeningDetailsSettingBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.autoPlayNext;
      SwitchItem autoPlayNext = ViewBindings.findChildViewById(rootView, id);
      if (autoPlayNext == null) {
        break missingId;
      }

      id = R.id.clickableTextSwitch;
      SwitchItem clickableTextSwitch = ViewBindings.findChildViewById(rootView, id);
      if (clickableTextSwitch == null) {
        break missingId;
      }

      id = R.id.speed;
      RightArrowIconLabel speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.displayType;
      RightArrowIconLabel displayType = ViewBindings.findChildViewById(rootView, id);
      if (displayType == null) {
        break missingId;
      }

      id = R.id.fontSize;
      RightArrowIconLabel fontSize = ViewBindings.findChildViewById(rootView, id);
      if (fontSize == null) {
        break missingId;
      }

      id = R.id.feedback;
      RightArrowIconLabel feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view passed in is not a FrameLayout.
      return new DialogListeningDetailsSettingBinding((FrameLayout) rootView, autoPlayNext,
          clickableTextSwitch, speed, displayType, fontSize, feedback);
    }
    // For example, if speed is missing, autoPlayNext and clickableTextSwitch were found, id equals
    // R.id.speed, and the message gives that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
