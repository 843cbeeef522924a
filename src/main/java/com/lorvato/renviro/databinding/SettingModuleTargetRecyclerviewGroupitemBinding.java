package com.lorvato.renviro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Provides only the getRoot override of ViewBinding; it holds no views and offers no factory.
 */
public final class SettingModuleTargetRecyclerviewGroupitemBinding implements ViewBinding {
  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }
}
