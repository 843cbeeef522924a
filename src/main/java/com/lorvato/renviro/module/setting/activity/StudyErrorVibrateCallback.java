/*
 * Applies the error-vibration switch. The new Boolean is stored on the preferences screen and
 * persisted under is_error_vibrate, and then a toast confirms whether vibration was turned on or
 * off.
 */
package com.lorvato.renviro.module.setting.activity;

import app.config.AppConfigKt;

import com.lorvato.renviro.R;
import kotlin.jvm.functions.Function1;

import toast.ToastUtil;

import kotlin.Unit;

public final class StudyErrorVibrateCallback implements Function1<Object, Unit> {
    public final StudyPreferencesActivity activity;

    public StudyErrorVibrateCallback(StudyPreferencesActivity studyPreferencesActivity) {
        this.activity = studyPreferencesActivity;
    }

    @Override
    public final Unit invoke(Object obj) {
        boolean booleanValue = (Boolean) obj;
        StudyPreferencesActivity activity = this.activity;
        activity.errorVibrate = booleanValue;
        AppConfigKt.getAppConfigStore().encode("is_error_vibrate", booleanValue);
        // The toast text is read from the field that was just set, so it matches the stored value;
        // false picks vibrate_cancel.
        String string = activity.getString(!activity.errorVibrate ? R.string.vibrate_cancel : R.string.vibrate_done);
        ToastUtil.show(activity, R.drawable.ic_toast_default, string);
        return Unit.INSTANCE;
    }
}
