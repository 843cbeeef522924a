package com.quasalor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasalor.common.R;
import com.zyyoona7.wheel.WheelView;

/**
 * Views of NumberSelectDialog: title, cancel and confirm texts and the number wheel.
 */
public final class DialogNumSelectBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final WheelView wheelViewNum;

  public DialogNumSelectBinding(@NonNull View rootView, @NonNull TextView tvTitle,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull WheelView wheelViewNum) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.wheelViewNum = wheelViewNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNumSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_num_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNumSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.wheelViewNum;
      WheelView wheelViewNum = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewNum == null) {
        break missingId;
      }

      return new DialogNumSelectBinding(rootView, tvTitle, tvCancel, tvConfirm, wheelViewNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
