package com.quasalor.listening.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasalor.listening.R;

/**
 * Views of GarriTorDialog: title, content, two buttons and the close icon.
 */
public final class DialogGarriTorBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvBt1;

  @NonNull
  public final TextView tvBt2;

  @NonNull
  public final View ivCancel;

  public DialogGarriTorBinding(@NonNull View rootView, @NonNull TextView tvTitle,
      @NonNull TextView tvContent, @NonNull TextView tvBt1, @NonNull TextView tvBt2,
      @NonNull View ivCancel) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.tvBt1 = tvBt1;
    this.tvBt2 = tvBt2;
    this.ivCancel = ivCancel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGarriTorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGarriTorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_garri_tor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGarriTorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvBt1;
      TextView tvBt1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBt1 == null) {
        break missingId;
      }

      id = R.id.tvBt2;
      TextView tvBt2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBt2 == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      View ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      return new DialogGarriTorBinding(rootView, tvTitle, tvContent, tvBt1, tvBt2, ivCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
