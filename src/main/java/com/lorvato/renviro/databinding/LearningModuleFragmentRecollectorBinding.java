/*
 * Binds the learning_module_fragment_recollector layout. inflate inflates it unattached and
 * delegates to bind. bind locates a RecollectMeaningsView, three text views and a hint text under
 * the ConstraintLayout root. Every lookup is required, and the first failure throws a
 * NullPointerException naming that ID.
 */
package com.lorvato.renviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvato.renviro.R;
import com.lorvato.renviro.view.meaning.RecollectMeaningsView;

/**
 * 回忆释义题目页绑定类
 */
public final class LearningModuleFragmentRecollectorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * An app view class; the lookup in bind requires the layout to declare RecollectMeaningsView
     * or a subclass under R.id.meaningsView.
     */
    @NonNull
    public final RecollectMeaningsView meaningsView;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final AppCompatTextView hintText;

    public LearningModuleFragmentRecollectorBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecollectMeaningsView meaningsView,
            @NonNull TextView textOne,
            @NonNull TextView textTwo,
            @NonNull TextView textThree,
            @NonNull AppCompatTextView hintText) {
        this.rootLayout = rootView;
        this.meaningsView = meaningsView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LearningModuleFragmentRecollectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent for layout parameters but false for attaching; attaching
        // happens below.
        View root = inflater.inflate(R.layout.learning_module_fragment_recollector, parent, false);
        // A true flag needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LearningModuleFragmentRecollectorBinding bind(@NonNull View rootView) {
        int id;
        // The first null result breaks here with id still set. For example, if textTwo is missing,
        // meaningsView and textOne were already found and the message names textTwo.
        missingId: {
            id = R.id.meaningsView;
            RecollectMeaningsView meaningsView = ViewBindings.findChildViewById(rootView, id);
            if (meaningsView == null) {
                break missingId;
            }

            id = R.id.textOne;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.textTwo;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.textThree;
            TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = R.id.hintText;
            AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. The three TextView arguments share a type, so
            // swapping them compiles but fills the wrong fields.
            return new LearningModuleFragmentRecollectorBinding((ConstraintLayout) rootView,
                    meaningsView, textOne, textTwo, textThree, hintText);
        }
        // Resolves the failed ID to its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
