package com.lorvato.renviro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A ViewBinding implementation with only getRoot: no fields, no inflate method and no bind method.
 */
public final class SettingModuleTargetDialogBinding implements ViewBinding {
  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }
}
