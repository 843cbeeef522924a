/*
 * Connects the views of the MainActivity layout to the activity. The constructor finds each view
 * by id in the source view, writes seven of them into the activity's fields, and gives eleven of
 * them a debouncing click listener, all of which forward to target.onViewClicked. The eleven
 * clicked views are also kept in this object's own fields so that unbind can detach their
 * listeners later. The constructor must run on the UI thread after the layout is inflated. unbind
 * may run only once, because a second call finds target null and throws.
 */
package com.lorvato.renviro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorvato.renviro.R;
import com.lorvato.renviro.widget.CircleImageView;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set in the constructor and cleared by unbind, which treats
     * null here as the sign that the bindings were already released.
     */
    public MainActivity target;

    /**
     * Each view* field holds a clicked view only so that unbind can remove its listener. The
     * activity never sees these references.
     */
    public View viewHomeTitle;

    public View viewHeadImg;

    public View viewTvPdf;

    public View viewClockIn;

    public View viewSetWordAlarm;

    public View viewSetWordsNumber;

    public View viewSetBackStageTime;

    public View viewOperArea;

    public View viewAboutUs;

    public View viewLogout;

    public View viewBackground;

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and the quoted description
        // names the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.home_title, "field 'homeTitle' and method 'onViewClicked'");
        target.homeTitle = Utils.castView(view, R.id.home_title, "field 'homeTitle'", TextView.class);
        viewHomeTitle = view;
        // Butter Knife's DebouncingOnClickListener filters clicks that arrive in quick succession
        // before doClick runs. Every listener here calls the same onViewClicked, which must tell
        // the views apart by v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        view = Utils.findRequiredView(source, R.id.head_img, "field 'headImg' and method 'onViewClicked'");
        // The cast result is discarded. head_img is only type-checked as a CircleImageView, so a
        // wrong view type in the layout fails here even though no activity field receives it.
        Utils.castView(view, R.id.head_img, "field 'headImg'", CircleImageView.class);
        viewHeadImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.userphone = Utils.findRequiredViewAsType(source, R.id.userphone, "field 'userphone'", TextView.class);
        target.yijianchi_number = Utils.findRequiredViewAsType(source, R.id.yijianchi_number, "field 'yijianchi_number'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_pdf, "field 'tvPdf' and method 'onViewClicked'");
        Utils.castView(view, R.id.tv_pdf, "field 'tvPdf'", TextView.class);
        viewTvPdf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.learned = Utils.findRequiredViewAsType(source, R.id.learned, "field 'learned'", TextView.class);
        view = Utils.findRequiredView(source, R.id.clock_in, "field 'clockInView' and method 'onViewClicked'");
        target.clockInView = Utils.castView(view, R.id.clock_in, "field 'clockInView'", ImageView.class);
        viewClockIn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", BottomNavigationView.class);
        // From here on the views are only clicked, never stored on the activity. For that reason
        // the description mentions the method alone and no cast is made.
        view = Utils.findRequiredView(source, R.id.set_word_alarm, "method 'onViewClicked'");
        viewSetWordAlarm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_words_number, "method 'onViewClicked'");
        viewSetWordsNumber = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_back_stage_time, "method 'onViewClicked'");
        viewSetBackStageTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.oper_area, "method 'onViewClicked'");
        viewOperArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.about_us, "method 'onViewClicked'");
        viewAboutUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.logout, "method 'onViewClicked'");
        viewLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.background, "method 'onViewClicked'");
        viewBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and then nulled before anything else. That makes a
        // repeated unbind fail fast with IllegalStateException instead of touching the activity
        // again.
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields releases the views while the activity object lives on. Any
        // MainActivity code that reads these fields after unbind sees null.
        target.homeTitle = null;
        target.drawerLayout = null;
        target.userphone = null;
        target.yijianchi_number = null;
        target.learned = null;
        target.clockInView = null;
        target.navigationView = null;

        // Removing each listener drops the anonymous listener's reference to target, which would
        // otherwise keep the activity reachable from the view tree.
        viewHomeTitle.setOnClickListener(null);
        viewHomeTitle = null;
        viewHeadImg.setOnClickListener(null);
        viewHeadImg = null;
        viewTvPdf.setOnClickListener(null);
        viewTvPdf = null;
        viewClockIn.setOnClickListener(null);
        viewClockIn = null;
        viewSetWordAlarm.setOnClickListener(null);
        viewSetWordAlarm = null;
        viewSetWordsNumber.setOnClickListener(null);
        viewSetWordsNumber = null;
        viewSetBackStageTime.setOnClickListener(null);
        viewSetBackStageTime = null;
        viewOperArea.setOnClickListener(null);
        viewOperArea = null;
        viewAboutUs.setOnClickListener(null);
        viewAboutUs = null;
        viewLogout.setOnClickListener(null);
        viewLogout = null;
        viewBackground.setOnClickListener(null);
        viewBackground = null;
    }
}
