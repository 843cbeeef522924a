/*
 * Binds a constraint-layout root, a progress bar and a title text view, all passed in ready-made
 * through the constructor, and getRoot returns the layout. There is no inflate or bind method, so
 * the caller must find the three views itself.
 */
package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DatabasesFixActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView titleView;

    public DatabasesFixActivityBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ProgressBar progressBar,
            @NonNull AppCompatTextView titleView) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
