/*
 * Binds the dialog_details_setting layout: a FrameLayout root with six SwitchItem rows and three
 * RightArrowIconLabel rows from the project's common view package. There is no single-argument
 * inflate; callers pass a parent and an attach flag, and inflation then goes through bind. bind
 * resolves the nine children in layout order and constructs the binding only when every one is
 * present; otherwise it throws naming the first absent ID.
 */
package com.lorvato.renviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvato.renviro.R;
import com.quasalor.common.view.RightArrowIconLabel;
import com.quasalor.common.view.SwitchItem;

public final class DialogDetailsSettingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SwitchItem firstSwitch;

  @NonNull
  public final SwitchItem secondSwitch;

  @NonNull
  public final RightArrowIconLabel firstArrowLabel;

  @NonNull
  public final RightArrowIconLabel secondArrowLabel;

  @NonNull
  public final SwitchItem thirdSwitch;

  @NonNull
  public final RightArrowIconLabel thirdArrowLabel;

  @NonNull
  public final SwitchItem fourthSwitch;

  @NonNull
  public final SwitchItem fifthSwitch;

  @NonNull
  public final SwitchItem sixthSwitch;

  public DialogDetailsSettingBinding(@NonNull FrameLayout rootView,
      @NonNull SwitchItem firstSwitch, @NonNull SwitchItem secondSwitch,
      @NonNull RightArrowIconLabel firstArrowLabel, @NonNull RightArrowIconLabel secondArrowLabel,
      @NonNull SwitchItem thirdSwitch, @NonNull RightArrowIconLabel thirdArrowLabel,
      @NonNull SwitchItem fourthSwitch, @NonNull SwitchItem fifthSwitch,
      @NonNull SwitchItem sixthSwitch) {
    this.rootView = rootView;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.firstArrowLabel = firstArrowLabel;
    this.secondArrowLabel = secondArrowLabel;
    this.thirdSwitch = thirdSwitch;
    this.thirdArrowLabel = thirdArrowLabel;
    this.fourthSwitch = fourthSwitch;
    this.fifthSwitch = fifthSwitch;
    this.sixthSwitch = sixthSwitch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetailsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the FrameLayout root because attachToRoot is false; the parent, if non-null, only
    // supplies layout params until the optional addView.
    View root = inflater.inflate(R.layout.dialog_details_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailsSettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups alternate between SwitchItem and RightArrowIconLabel in layout order, not by name:
    // firstSwitch, secondSwitch, firstArrowLabel, secondArrowLabel, thirdSwitch, thirdArrowLabel,
    // then fourthSwitch through sixthSwitch. id is set before each lookup, so a break leaves the
    // failing ID in place.
    missingId: {
      id = R.id.firstSwitch;
      SwitchItem firstSwitch = ViewBindings.findChildViewById(rootView, id);
      if (firstSwitch == null) {
        break missingId;
      }

      id = R.id.secondSwitch;
      SwitchItem secondSwitch = ViewBindings.findChildViewById(rootView, id);
      if (secondSwitch == null) {
        break missingId;
      }

      id = R.id.firstArrowLabel;
      // findChildViewById is generic, so the found view is cast to RightArrowIconLabel on
      // assignment; a view of another class with this ID throws ClassCastException instead of
      // reaching the missing-ID path.
      RightArrowIconLabel firstArrowLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstArrowLabel == null) {
        break missingId;
      }

      id = R.id.secondArrowLabel;
      RightArrowIconLabel secondArrowLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondArrowLabel == null) {
        break missingId;
      }

      id = R.id.thirdSwitch;
      SwitchItem thirdSwitch = ViewBindings.findChildViewById(rootView, id);
      if (thirdSwitch == null) {
        break missingId;
      }

      id = R.id.thirdArrowLabel;
      RightArrowIconLabel thirdArrowLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdArrowLabel == null) {
        break missingId;
      }

      id = R.id.fourthSwitch;
      SwitchItem fourthSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fourthSwitch == null) {
        break missingId;
      }

      id = R.id.fifthSwitch;
      SwitchItem fifthSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fifthSwitch == null) {
        break missingId;
      }

      id = R.id.sixthSwitch;
      SwitchItem sixthSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sixthSwitch == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; constructor arguments follow the same order
      // as the lookups.
      return new DialogDetailsSettingBinding((FrameLayout) rootView, firstSwitch, secondSwitch,
          firstArrowLabel, secondArrowLabel, thirdSwitch, thirdArrowLabel, fourthSwitch,
          fifthSwitch, sixthSwitch);
    }
    // Reached only by break; for example, a missing fifthSwitch, found after four switches and
    // three labels, is reported here by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
