/*
 * Binds the fragment_botom_data layout, a CoordinatorLayout root with a LinearLayout, an
 * EbbinghausView2 and an included layout bound as FragmentBottomDataChartBinding. bind finds the
 * included layout's root by id and then delegates to that binding's bind. A successful result
 * therefore holds bound views at both levels.
 */
package com.lorvato.renviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvato.renviro.R;
import com.lorvato.renviro.view.EbbinghausView2;

public final class FragmentBotomDataBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final EbbinghausView2 ebbinghausView;

  /**
   * Holds a nested binding, not a view; its getRoot is the included layout's root found under
   * R.id.chartBinding.
   */
  @NonNull
  public final FragmentBottomDataChartBinding chartBinding;

  public FragmentBotomDataBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull EbbinghausView2 ebbinghausView,
      @NonNull FragmentBottomDataChartBinding chartBinding) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.ebbinghausView = ebbinghausView;
    this.chartBinding = chartBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBotomDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_botom_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBotomDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.ebbinghausView;
      EbbinghausView2 ebbinghausView = ViewBindings.findChildViewById(rootView, id);
      if (ebbinghausView == null) {
        break missingId;
      }

      // The included root must exist before its own bind can run; a missing include is reported
      // under this outer id.
      id = R.id.chartBinding;
      View chartBinding = ViewBindings.findChildViewById(rootView, id);
      if (chartBinding == null) {
        break missingId;
      }
      // A view missing inside the include makes FragmentBottomDataChartBinding.bind throw with
      // that inner id. The exception passes straight through this method, since nothing here
      // catches it.
      FragmentBottomDataChartBinding binding_chartBinding =
          FragmentBottomDataChartBinding.bind(chartBinding);

      return new FragmentBotomDataBinding((CoordinatorLayout) rootView, contentContainer,
          ebbinghausView, binding_chartBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
