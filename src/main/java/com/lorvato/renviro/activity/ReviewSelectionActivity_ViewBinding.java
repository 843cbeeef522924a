/*
 * Connects the views of the review-selection layout to fields of ReviewSelectionActivity and sends
 * taps on two views to its onViewClicked, then releases all of it in unbind. Each lookup throws
 * with a message naming the field when a view is missing or of the wrong type. Only the two tapped
 * views are kept here, because unbind needs them to remove their listeners. A second unbind call
 * throws.
 */
package com.lorvato.renviro.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import theq.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvato.renviro.plan.widget.AnswerView;

public class ReviewSelectionActivity_ViewBinding implements Unbinder {
    public ReviewSelectionActivity target;
    /**
     * Views that got a listener here, kept only so unbind can detach those listeners.
     */
    public View jixuView;
    public View addSimpleWordView;

    @UiThread
    public ReviewSelectionActivity_ViewBinding(final ReviewSelectionActivity reviewSelectionActivity, View view) {
        this.target = reviewSelectionActivity;
        reviewSelectionActivity.phoneticSymbol = Utils.findRequiredViewAsType(view, 2131296908, "field 'phoneticSymbol'", TextView.class);
        reviewSelectionActivity.jieshi = Utils.findRequiredViewAsType(view, 2131296551, "field 'jieshi'", TextView.class);
        reviewSelectionActivity.wordDetailsName = Utils.findRequiredViewAsType(view, 2131297211, "field 'wordDetailsName'", TextView.class);
        reviewSelectionActivity.wainei = Utils.findRequiredViewAsType(view, 2131297195, "field 'wainei'", TextView.class);
        reviewSelectionActivity.fanyiddd = Utils.findRequiredViewAsType(view, 2131296458, "field 'fanyiddd'", TextView.class);
        // Looked up only to require the view's presence; the result is not assigned to the
        // activity.
        RelativeLayout relativeLayout = Utils.findRequiredViewAsType(view, 2131296464, "field 'ffuxi'", RelativeLayout.class);
        View findRequiredView = Utils.findRequiredView(view, 2131296552, "field 'jixu' and method 'onViewClicked'");
        // castView reuses the view found just above, so the jixu field and the listener refer to
        // one view.
        reviewSelectionActivity.jixu = Utils.castView(findRequiredView, 2131296552, "field 'jixu'", Button.class);
        this.jixuView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view2) {
                reviewSelectionActivity.onViewClicked(view2);
            }
        });
        reviewSelectionActivity.newReply = Utils.findRequiredViewAsType(view, 2131296877, "field 'newReply'", TextView.class);
        reviewSelectionActivity.answerView = Utils.findRequiredViewAsType(view, 2131296335, "field 'answerView'", AnswerView.class);
        reviewSelectionActivity.voice = Utils.findRequiredViewAsType(view, 2131297189, "field 'voice'", ImageView.class);
        reviewSelectionActivity.voice_play = Utils.findRequiredViewAsType(view, 2131297191, "field 'voice_play'", ImageView.class);
        reviewSelectionActivity.collect = Utils.findRequiredViewAsType(view, 2131296392, "field 'collect'", ImageView.class);
        reviewSelectionActivity.info = Utils.findRequiredViewAsType(view, R.id.info, "field 'info'", FrameLayout.class);
        // This view has no field in the activity, so it gets only the untyped lookup and no cast.
        View findRequiredView2 = Utils.findRequiredView(view, 2131296515, "method 'onViewClicked'");
        this.addSimpleWordView = findRequiredView2;
        // Both listeners forward to the same onViewClicked, which tells the views apart by id.
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view2) {
                reviewSelectionActivity.onViewClicked(view2);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ReviewSelectionActivity reviewSelectionActivity = this.target;
        if (reviewSelectionActivity != null) {
            // Clearing target first means any repeated call reaches the throw below.
            this.target = null;
            reviewSelectionActivity.phoneticSymbol = null;
            reviewSelectionActivity.jieshi = null;
            reviewSelectionActivity.wordDetailsName = null;
            reviewSelectionActivity.wainei = null;
            reviewSelectionActivity.fanyiddd = null;
            reviewSelectionActivity.jixu = null;
            reviewSelectionActivity.newReply = null;
            reviewSelectionActivity.answerView = null;
            reviewSelectionActivity.voice = null;
            reviewSelectionActivity.voice_play = null;
            reviewSelectionActivity.collect = null;
            reviewSelectionActivity.info = null;
            // Listeners are detached before the references are dropped, so the views stop calling
            // into the released activity.
            this.jixuView.setOnClickListener(null);
            this.jixuView = null;
            this.addSimpleWordView.setOnClickListener(null);
            this.addSimpleWordView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
