package com.lorvato.renviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvato.renviro.R;

/**
 * The three choices of the book operation sheet (delete, clear, keep) and their texts.
 */
public final class DialogBookOperateSheetBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View llDelete;

  @NonNull
  public final View llClear;

  @NonNull
  public final View llKeep;

  @NonNull
  public final TextView tvDeleteTip;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvKeep;

  public DialogBookOperateSheetBinding(@NonNull View rootView, @NonNull View llDelete,
      @NonNull View llClear, @NonNull View llKeep, @NonNull TextView tvDeleteTip,
      @NonNull TextView tvClear, @NonNull TextView tvKeep) {
    this.rootView = rootView;
    this.llDelete = llDelete;
    this.llClear = llClear;
    this.llKeep = llKeep;
    this.tvDeleteTip = tvDeleteTip;
    this.tvClear = tvClear;
    this.tvKeep = tvKeep;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookOperateSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookOperateSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_book_operate_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookOperateSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llDelete;
      View llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.llClear;
      View llClear = ViewBindings.findChildViewById(rootView, id);
      if (llClear == null) {
        break missingId;
      }

      id = R.id.llKeep;
      View llKeep = ViewBindings.findChildViewById(rootView, id);
      if (llKeep == null) {
        break missingId;
      }

      id = R.id.tvDeleteTip;
      TextView tvDeleteTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteTip == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvKeep;
      TextView tvKeep = ViewBindings.findChildViewById(rootView, id);
      if (tvKeep == null) {
        break missingId;
      }

      return new DialogBookOperateSheetBinding(rootView, llDelete, llClear, llKeep, tvDeleteTip,
          tvClear, tvKeep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
