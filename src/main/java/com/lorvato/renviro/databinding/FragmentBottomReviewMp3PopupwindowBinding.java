/*
 * Implements ViewBinding with just getRoot returning null, and has no view fields or factory
 * methods.
 */
package com.lorvato.renviro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentBottomReviewMp3PopupwindowBinding implements ViewBinding {
  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }
}
