/*
 * Binds the dialog_today_taget_finish layout, a ConstraintLayout root with one required TextView,
 * messageText. The single inflate overload inflates without attaching, adds the root to the parent
 * when asked, and passes it to bind.
 */
package com.lorvato.renviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvato.renviro.R;

public final class DialogTodayTagetFinishBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView messageText;

  public DialogTodayTagetFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload, so a caller with no parent passes null and false.
   */
  @NonNull
  public static DialogTodayTagetFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_today_taget_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTodayTagetFinishBinding bind(@NonNull View rootView) {
    // With only one view to find, bind checks it directly instead of using a labeled block. A
    // missing messageText throws with the name from getResourceName, and a root that is not a
    // ConstraintLayout fails at the cast.
    int id = R.id.messageText;
    TextView messageText = ViewBindings.findChildViewById(rootView, id);
    if (messageText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new DialogTodayTagetFinishBinding((ConstraintLayout) rootView, messageText);
  }
}
