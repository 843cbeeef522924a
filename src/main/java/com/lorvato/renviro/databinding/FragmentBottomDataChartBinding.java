/*
 * Binds a layout whose root is a LinearLayout holding a LineBarChartView, a progress bar, several
 * LinearLayout containers, a Button, a RecyclerView and title, date and count text views. The
 * class has bind but no inflate, so it works on a view tree that already exists;
 * FragmentBotomDataBinding calls it with the root of its included layout. bind checks eleven ids
 * in field order and throws at the first missing one.
 */
package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvato.renviro.R;
import com.lorvato.renviro.view.LineBarChartView;

public final class FragmentBottomDataChartBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LineBarChartView lineBarChart;

  @NonNull
  public final LinearLayout chartContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout footerContainer;

  /**
   * Stores the twelve views as passed with no checks, so an instance built outside bind gets no id
   * validation.
   */
  public FragmentBottomDataChartBinding(@NonNull LinearLayout rootView,
      @NonNull LineBarChartView lineBarChart, @NonNull LinearLayout chartContainer,
      @NonNull ProgressBar progressBar, @NonNull TextView titleText,
      @NonNull LinearLayout headerContainer, @NonNull LinearLayout listContainer,
      @NonNull Button actionButton, @NonNull RecyclerView recyclerView, @NonNull TextView dateText,
      @NonNull TextView countText, @NonNull LinearLayout footerContainer) {
    this.rootView = rootView;
    this.lineBarChart = lineBarChart;
    this.chartContainer = chartContainer;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.headerContainer = headerContainer;
    this.listContainer = listContainer;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
    this.dateText = dateText;
    this.countText = countText;
    this.footerContainer = footerContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * rootView here is the included layout's root, so ids are searched only beneath it. An id that
   * exists elsewhere in the outer layout but not under this root still counts as missing.
   */
  @NonNull
  public static FragmentBottomDataChartBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned just before its lookup, so the break leaves it pointing at the view that
    // was absent. For example, with chartContainer missing, only lineBarChart has been found and
    // the message names chartContainer.
    missingId: {
      id = R.id.lineBarChart;
      LineBarChartView lineBarChart = ViewBindings.findChildViewById(rootView, id);
      if (lineBarChart == null) {
        break missingId;
      }

      id = R.id.chartContainer;
      LinearLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.listContainer;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.footerContainer;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      // The cast requires the included layout's root to be a LinearLayout; any other root type
      // fails here with ClassCastException even when all eleven children exist.
      return new FragmentBottomDataChartBinding((LinearLayout) rootView, lineBarChart,
          chartContainer, progressBar, titleText, headerContainer, listContainer, actionButton,
          recyclerView, dateText, countText, footerContainer);
    }
    // Resolves the failing int id to its resource name, so the message reads in layout terms
    // rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
