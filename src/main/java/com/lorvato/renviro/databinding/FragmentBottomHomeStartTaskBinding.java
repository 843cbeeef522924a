package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvato.renviro.view.BarChartView;

/**
 * StartTaskFragment inflates fragment_bottom_home_start_task itself and passes the views in.
 */
public final class FragmentBottomHomeStartTaskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final Button startButton;

  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final BarChartView taskChart;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final BarChartView stageChart;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvLearnData;

  @NonNull
  public final TextView tvWordList;

  public FragmentBottomHomeStartTaskBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView1, @NonNull CardView cardView2, @NonNull CardView cardView3,
      @NonNull CardView cardView4, @NonNull TextView textView1, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView2, @NonNull Button startButton, @NonNull LinearLayout startLayout,
      @NonNull TextView textView3, @NonNull BarChartView taskChart, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull BarChartView stageChart, @NonNull TextView textView6,
      @NonNull TextView tvTarget, @NonNull TextView tvLearnData, @NonNull TextView tvWordList) {
    this.rootView = rootView;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.textView1 = textView1;
    this.recyclerView = recyclerView;
    this.textView2 = textView2;
    this.startButton = startButton;
    this.startLayout = startLayout;
    this.textView3 = textView3;
    this.taskChart = taskChart;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.stageChart = stageChart;
    this.textView6 = textView6;
    this.tvTarget = tvTarget;
    this.tvLearnData = tvLearnData;
    this.tvWordList = tvWordList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
