/*
 * Declares a ViewBinding type with no bound views, no fields, no constructor arguments and no
 * factory methods.
 */
package com.lorvato.renviro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SearchingModuleRecyclerviewItemBinding implements ViewBinding {
  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }
}
