package com.lorvato.renviro.module.book.repo;

import com.lorvato.renviro.utils.LoadingDialog;

import app.functional.l_2;

import x5.m_2;

/**
 * Reports a percentage to the loading dialog. A null dialog turns updates into no-ops.
 */
public final class ProgressCallback implements l_2 {
    public final LoadingDialog callback;

    public ProgressCallback(LoadingDialog loadingDialog) {
        this.callback = loadingDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = (Integer) obj;
        LoadingDialog loadingDialog = this.callback;
        if (loadingDialog != null) {
            // The total is fixed at 100, so a value of 40 shows as 40 of 100.
            loadingDialog.setProgress(intValue, 100);
        }
        return m_2.a;
    }
}
