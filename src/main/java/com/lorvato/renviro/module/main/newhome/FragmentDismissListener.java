/*
 * Dialog dismiss listener that re-enables the fragment's sync lifecycle object through
 * getSyncLifecycle().setEnabled(true) whenever the dialog it is registered on closes.
 */
package com.lorvato.renviro.module.main.newhome;

import android.content.DialogInterface;

/**
 * 对话框关闭监听
 * 对话框关闭时通知 HomeCardFragment
 */
public final class FragmentDismissListener implements DialogInterface.OnDismissListener {

    /** 主要实例引用，用于访问HomeCardFragment的各种方法 */
    public final HomeCardFragment fragment;

    /**
     * 构造方法
     * @param fragment 主要实例，用于执行相关方法
     */
    public FragmentDismissListener(HomeCardFragment fragment) {
        this.fragment = fragment;
    }

    /** 对话框关闭回调方法 */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Cancelling a dialog also dismisses it, so this runs on either kind of close.
        fragment.getSyncLifecycle().setEnabled(true);
    }
}
