package com.lorvato.renviro.module.book.repo;

import com.lorvato.renviro.utils.LoadingDialog;

import app.functional.p_2;

import x5.m_2;

/**
 * Two-value progress where the first argument is the current count and the second the total. For
 * example, 3 and 12 show 3 of 12. A null dialog ignores updates.
 */
public final class ProgressPairCallback implements p_2 {
    public final LoadingDialog callback;

    public ProgressPairCallback(LoadingDialog loadingDialog) {
        this.callback = loadingDialog;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = (Integer) obj;
        int intValue2 = (Integer) obj2;
        LoadingDialog loadingDialog = this.callback;
        if (loadingDialog != null) {
            loadingDialog.setProgress(intValue, intValue2);
        }
        return m_2.a;
    }
}
