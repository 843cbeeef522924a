package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * 考点栏目条目布局绑定类
 */
public final class ItemNewDetailsSummaryExamPointBinding implements ViewBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardRoot;

    /**
     * A ConstraintLayout Group; setting its visibility also sets it on every view it references.
     */
    @NonNull
    public final Group groupView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final LinearLayout linearContainer;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final AppCompatTextView titleText;

    public ItemNewDetailsSummaryExamPointBinding(@NonNull androidx.cardview.widget.CardView rootView,
            @NonNull Group groupView,
            @NonNull FrameLayout frameContainer,
            @NonNull LinearLayout linearContainer,
            @NonNull RecyclerView recyclerList,
            @NonNull AppCompatTextView titleText) {
        this.cardRoot = rootView;
        this.groupView = groupView;
        this.frameContainer = frameContainer;
        this.linearContainer = linearContainer;
        this.recyclerList = recyclerList;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return cardRoot;
    }

}
