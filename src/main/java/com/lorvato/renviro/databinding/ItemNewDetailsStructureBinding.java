package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 结构栏目条目布局绑定类
 */
public final class ItemNewDetailsStructureBinding implements ViewBinding {
    /**
     * The card is the top of this layout; getRoot returns it, so it is the view to attach to a
     * parent.
     */
    @NonNull
    public final androidx.cardview.widget.CardView cardRoot;

    @NonNull
    public final LinearLayout linearContent;

    public ItemNewDetailsStructureBinding(@NonNull androidx.cardview.widget.CardView rootView,
            @NonNull LinearLayout linearContent) {
        this.cardRoot = rootView;
        this.linearContent = linearContent;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return cardRoot;
    }

}
