package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvato.renviro.view.LineBarChartView;

/**
 * Also used as the nested chartBinding of FragmentBotomDataBinding. rootView keeps the
 * LinearLayout type, while getRoot returns it as a plain View.
 */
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
   * Twelve views are taken in a fixed order. Several share a type (LinearLayout, TextView), so
   * swapping two arguments still compiles but binds the wrong view to a field.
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

  /**
   * Returns the same LinearLayout held in rootView.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
