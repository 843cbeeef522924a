/*
 * Binds the learning_module_activity_new_learning layout, whose root is a ConstraintLayout. A
 * one-argument inflate is the only entry point; there is no bind method. It inflates the layout
 * with no parent, casts the root, then runs eleven required child lookups in a fixed order inside
 * a labeled block. The found views go to the constructor. Any lookup that returns null aborts with
 * a NullPointerException naming that ID.
 */
package com.lorvato.renviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvato.renviro.R;
import com.lorvato.renviro.view.LearningTopProgressView;
import com.lorvato.renviro.view.SoundMarkView;

/**
 * 学习模块新学习页面本体视图布局绑定类
 */
public final class LearningModuleActivityNewLearningBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final LinearLayout linearContainer;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    /**
     * Filled from the view with R.id.voice_mark_view.
     */
    @NonNull
    public final SoundMarkView soundMarkView;

    @NonNull
    public final TextView textFour;

    public LearningModuleActivityNewLearningBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageOne,
            @NonNull ImageView imageTwo,
            @NonNull LinearLayout linearContainer,
            @NonNull TextView textOne,
            @NonNull TextView textTwo,
            @NonNull TextView textThree,
            @NonNull SoundMarkView soundMarkView,
            @NonNull TextView textFour) {
        this.rootLayout = rootView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.linearContainer = linearContainer;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.soundMarkView = soundMarkView;
        this.textFour = textFour;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Takes no parent, so the view is never attached and the root's layout_ attributes are not
     * turned into layout parameters.
     */
    @NonNull
    public static LearningModuleActivityNewLearningBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.learning_module_activity_new_learning, null, false);
        // The cast runs before any lookup, so a root of another type fails with ClassCastException
        // before any missing-ID check.
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        int id;
        // Each step sets id before searching, so a break carries the failed ID to the throw. For
        // example, if learning_top is missing, image_one, image_three and image_two have already
        // been found and the message names learning_top.
        missingId: {
            id = R.id.image_one;
            // The explicit casts throw ClassCastException when a view exists under the ID but has
            // a different class.
            ImageView imageOne = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageOne == null) {
                break missingId;
            }
            id = R.id.image_three;
            FrameLayout imageThree = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (imageThree == null) {
                break missingId;
            }
            id = R.id.image_two;
            ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageTwo == null) {
                break missingId;
            }
            id = R.id.learning_top;
            LearningTopProgressView learningTop = (LearningTopProgressView) ViewBindings.findChildViewById(view, id);
            if (learningTop == null) {
                break missingId;
            }
            id = R.id.linear_container;
            LinearLayout linearContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearContainer == null) {
                break missingId;
            }
            id = R.id.text_one;
            TextView textOne = (TextView) ViewBindings.findChildViewById(view, id);
            if (textOne == null) {
                break missingId;
            }
            id = R.id.text_three;
            TextView textTwo = (TextView) ViewBindings.findChildViewById(view, id);
            if (textTwo == null) {
                break missingId;
            }
            id = R.id.text_two;
            TextView textThree = (TextView) ViewBindings.findChildViewById(view, id);
            if (textThree == null) {
                break missingId;
            }
            id = R.id.toolbar_layout;
            RelativeLayout toolbarLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            id = R.id.voice_mark_view;
            // The layout must declare SoundMarkView or a subclass under voice_mark_view for this
            // cast to succeed.
            SoundMarkView soundMarkView = (SoundMarkView) ViewBindings.findChildViewById(view, id);
            if (soundMarkView == null) {
                break missingId;
            }
            id = R.id.word_btn_audio;
            TextView wordBtnAudio = (TextView) ViewBindings.findChildViewById(view, id);
            if (wordBtnAudio == null) {
                break missingId;
            }

            // Arguments must follow the constructor order. The text arguments all share TextView,
            // so a swap compiles but fills the wrong field.
            return new LearningModuleActivityNewLearningBinding(rootLayout, imageOne, imageTwo,
                    linearContainer, textOne, textTwo, textThree, soundMarkView, wordBtnAudio);
        }
        // Turns the failed ID into its package:type/entry resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
