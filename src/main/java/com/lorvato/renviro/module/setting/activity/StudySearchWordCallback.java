/*
 * Persists the tap-to-search-word switch under text_click_search_word and shows a toast with the
 * opened or closed string to confirm it.
 */
package com.lorvato.renviro.module.setting.activity;

import app.config.AppConfigKt;

import com.lorvato.renviro.R;
import kotlin.jvm.functions.Function1;

import toast.ToastUtil;

import kotlin.Unit;

public final class StudySearchWordCallback implements Function1<Object, Unit> {
    public final StudyPreferencesActivity activity;

    public StudySearchWordCallback(StudyPreferencesActivity studyPreferencesActivity) {
        this.activity = studyPreferencesActivity;
    }

    @Override
    public final Unit invoke(Object obj) {
        // Unboxing the argument throws NullPointerException on null and ClassCastException on a
        // non-Boolean, before anything is stored.
        boolean booleanValue = (Boolean) obj;
        AppConfigKt.getAppConfigStore().encode("text_click_search_word", booleanValue);
        StudyPreferencesActivity activity = this.activity;
        String string = activity.getString(!booleanValue ? R.string.closed : R.string.opened);
        ToastUtil.show(activity, R.drawable.ic_toast_default, string);
        return Unit.INSTANCE;
    }
}
