/*
 * Binds the item_new_details_summary_exam_point layout. inflate inflates it unattached and
 * delegates to bind. bind finds five required children of the CardView root in a fixed order and
 * stores them in final fields. The first child that cannot be found stops the lookup, and its name
 * goes into the thrown NullPointerException.
 */
package com.lorvato.renviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvato.renviro.R;

/**
 * 考点栏目条目布局绑定类
 */
public final class ItemNewDetailsSummaryExamPointBinding implements ViewBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardRoot;

    /**
     * A ConstraintLayout Group holds no children of its own; setting its visibility applies to the
     * views it references.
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

    @NonNull
    public static ItemNewDetailsSummaryExamPointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false as the last argument, the inflater uses parent only to build layout
        // parameters for the root.
        View root = inflater.inflate(R.layout.item_new_details_summary_exam_point, parent, false);
        // Requires a non-null parent when true, since addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewDetailsSummaryExamPointBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup overwrites id before searching, so a break leaves id naming exactly the view
        // that was missing. For example, if frameContainer and titleText are both absent, the
        // search stops at frameContainer and the message names it, not titleText.
        missingId: {
            id = R.id.groupView;
            Group groupView = ViewBindings.findChildViewById(rootView, id);
            if (groupView == null) {
                break missingId;
            }

            id = R.id.frameContainer;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.linearContainer;
            LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
            if (linearContainer == null) {
                break missingId;
            }

            id = R.id.recyclerList;
            RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) {
                break missingId;
            }

            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast needs the layout root to be a CardView; otherwise a ClassCastException is
            // thrown.
            return new ItemNewDetailsSummaryExamPointBinding((androidx.cardview.widget.CardView) rootView,
                    groupView, frameContainer, linearContainer, recyclerList, titleText);
        }
        // getResourceName turns the numeric ID into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
