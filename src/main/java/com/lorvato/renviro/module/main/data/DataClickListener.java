/*
 * Click listener shared by three screens, with kind choosing how target is cast and handled. Kind
 * 0 re-sorts a NewDataFragment's word list and shows it. Kind 1 clears a SearchActivity's search
 * input. Any other kind picks a payment platform on a VipOpenSheetActivity, based on the clicked
 * view's id.
 */
package com.lorvato.renviro.module.main.data;

import android.view.View;

import com.lorvato.renviro.R;
import com.lorvato.renviro.databinding.SearchingModuleActivitySearchBinding;
import com.lorvato.renviro.module.search.activity.SearchActivity;
import com.lorvato.renviro.module.vip.VipOpenSheetActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A class to handle different click events.
 */
public final class DataClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Must be the type kind expects, or onClick throws ClassCastException.
     */
    public final Object target;

    public DataClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        List list = null;
        switch (this.kind) {
            case 0:
                NewDataFragment newDataFragment = (NewDataFragment) this.target;
                final NewDataFragment dataFragment = newDataFragment;
                // Selection moves from the date label to the count label before the list is
                // re-sorted.
                dataFragment.getBinding2().dateText.setSelected(false);
                dataFragment.getBinding2().countText.setSelected(true);

                // Sorting a copy keeps the fragment's wordList in its original order, and a fresh
                // adapter is set instead of refreshing the old one.
                list = new ArrayList(newDataFragment.wordList);
                Collections.sort(list, new ChartItemComparator());

                DataDialogRecyclerViewAdapter chartItemRecyclerViewAdapter = new DataDialogRecyclerViewAdapter(list, newDataFragment.getContext(), newDataFragment.getBookId());
                dataFragment.getBinding2().recyclerView.setAdapter(chartItemRecyclerViewAdapter);
                return;
            case 1:
                ((SearchingModuleActivitySearchBinding) ((SearchActivity) this.target).getBinding()).searchInput.setText("");
                return;
            default:
                if (view.getId() == R.id.payAlipayLayout) {
                    ((VipOpenSheetActivity) this.target).selectPlatform(VipOpenSheetActivity.Platform.ALIPAY);
                    return;
                }
                if (view.getId() == R.id.payWechatLayout) {
                    ((VipOpenSheetActivity) this.target).selectPlatform(VipOpenSheetActivity.Platform.WECHAT);
                    return;
                }
                // Clicks on any other view do nothing.
                return;
        }
    }
}
