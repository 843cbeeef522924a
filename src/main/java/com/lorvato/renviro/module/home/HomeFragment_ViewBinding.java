/*
 * Binds the home screen's layout views into HomeFragment's fields and wires the open-today-task
 * button. The constructor looks up each view by id and assigns it to the fragment. It keeps the
 * button's view in openTodayTaskView so unbind can later detach its listener. On click, the
 * listener reads bookId from the "config" preferences and either shows the plan dialog or starts
 * NumberActivity with the fragment's todayDone flag. unbind nulls every assigned field and the
 * listener, and a second call throws.
 */
package com.lorvato.renviro.module.home;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.lorvato.renviro.R;
import com.lorvato.renviro.activity.NumberActivity;
import com.lorvato.renviro.widget.ChartView;
import com.lorvato.renviro.widget.CompletedView;

import app.words.core.dialog.PlanMakeDialogFragment;
import app.words.core.ui.home.PlanMakeListener;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here marks the binding as already
     * released.
     */
    public HomeFragment fragment;
    /**
     * Held only so unbind can remove the click listener, whose anonymous class captures the
     * fragment.
     */
    public View openTodayTaskView;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment fragment, View source) {
        this.fragment = fragment;
        // Required lookups fail at bind time if an id is missing from the layout or the view has a
        // different class, so the layout must keep every id used in this constructor.
        fragment.arcView = Utils.findRequiredViewAsType(source, R.id.arcView, "field 'arcView'", CompletedView.class);
        fragment.arcView1 = Utils.findRequiredViewAsType(source, R.id.arcView1, "field 'arcView1'", CompletedView.class);
        fragment.arcView2 = Utils.findRequiredViewAsType(source, R.id.arcView2, "field 'arcView2'", CompletedView.class);
        fragment.chartView = Utils.findRequiredViewAsType(source, R.id.chartView, "field 'chartView'", ChartView.class);
        fragment.tvAlreadyStudy = Utils.findRequiredViewAsType(source, R.id.tv_already_study, "field 'tvAlreadyStudy'", TextView.class);
        fragment.tvAlreadyFuxi = Utils.findRequiredViewAsType(source, R.id.tv_already_fuxi, "field 'tvAlreadyFuxi'", TextView.class);
        fragment.tvAlreadyControl = Utils.findRequiredViewAsType(source, R.id.tv_already_control, "field 'tvAlreadyControl'", TextView.class);
        fragment.zongshu = Utils.findRequiredViewAsType(source, R.id.zongshu, "field 'zongshu'", TextView.class);
        TextView textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        LinearLayout linear11 = Utils.findRequiredViewAsType(source, R.id.linear11, "field 'linear11'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.open_today_task, "field 'openTodayTask' and method 'onViewClicked'");
        // castView checks that the found view is a Button before it is stored in openTodayTask.
        fragment.openTodayTask = Utils.castView(view, R.id.open_today_task, "field 'openTodayTask'", Button.class);
        openTodayTaskView = view;
        // The debouncing base class ignores further clicks until it re-enables itself on the main
        // thread, which keeps a double tap from opening two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                // The activity check stops a click that arrives after the fragment has detached,
                // since both the preferences read and the launches need it.
                if (fragment.getActivity() != null && source.getId() == R.id.open_today_task) {
                    // No book chosen yet: ask the user to make a plan first
                    if (fragment.getActivity().getSharedPreferences("config", 0).getInt("bookId", -1) <= 0) {
                        // bookId defaults to -1 when unset, so a missing key and any stored value
                        // of 0 or below both take this branch. For example, 0 shows the dialog,
                        // while 5 goes on to the todayDone check. The dialog gets an empty
                        // argument bundle and is shown under the tag plan_make in the fragment's
                        // child manager.
                        Bundle bundle = new Bundle();
                        PlanMakeDialogFragment dialog = new PlanMakeDialogFragment();
                        dialog.setArguments(bundle);
                        dialog.show(fragment.getChildFragmentManager(), "plan_make");
                        dialog.planListener = new PlanMakeListener(fragment);
                    } else if (fragment.todayDone) {
                        // The fragment's todayDone flag is passed through as the activity's
                        // boolean argument: true here, false in the branch below.
                        NumberActivity.startActivity(fragment.getActivity(), true);
                    } else {
                        NumberActivity.startActivity(fragment.getActivity(), false);
                    }
                }
            }
        });
        fragment.mChart = Utils.findRequiredViewAsType(source, R.id.mChart, "field 'mChart'", LineChart.class);
        fragment.baifenbi1 = Utils.findRequiredViewAsType(source, R.id.baifenbi1, "field 'baifenbi1'", TextView.class);
        fragment.baifenbi2 = Utils.findRequiredViewAsType(source, R.id.baifenbi2, "field 'baifenbi2'", TextView.class);
        fragment.baifenbi3 = Utils.findRequiredViewAsType(source, R.id.baifenbi3, "field 'baifenbi3'", TextView.class);
        LinearLayout linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        LinearLayout ti = Utils.findRequiredViewAsType(source, R.id.ti, "field 'ti'", LinearLayout.class);
        fragment.oneTv = Utils.findRequiredViewAsType(source, R.id.one_tv, "field 'oneTv'", TextView.class);
        fragment.twoTv = Utils.findRequiredViewAsType(source, R.id.two_tv, "field 'twoTv'", TextView.class);
        fragment.threeTv = Utils.findRequiredViewAsType(source, R.id.three_tv, "field 'threeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and nulling this.fragment first makes a repeated unbind fall through
        // to the exception below.
        HomeFragment fragment = this.fragment;
        if (fragment != null) {
            this.fragment = null;
            fragment.arcView = null;
            fragment.arcView1 = null;
            fragment.arcView2 = null;
            fragment.chartView = null;
            fragment.tvAlreadyStudy = null;
            fragment.tvAlreadyFuxi = null;
            fragment.tvAlreadyControl = null;
            fragment.zongshu = null;
            fragment.openTodayTask = null;
            fragment.mChart = null;
            fragment.baifenbi1 = null;
            fragment.baifenbi2 = null;
            fragment.baifenbi3 = null;
            fragment.oneTv = null;
            fragment.twoTv = null;
            fragment.threeTv = null;
            // Removing the listener drops the anonymous class's reference to the fragment, so the
            // released view no longer keeps it reachable.
            this.openTodayTaskView.setOnClickListener((View.OnClickListener) null);
            this.openTodayTaskView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
