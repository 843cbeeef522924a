/*
 * Implements ViewBinding through a lone getRoot that returns null; it declares no views or
 * factories.
 */
package com.lorvato.renviro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentBottomReviewFilterPopupwindowBinding implements ViewBinding {
  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }
}
