package com.lorvato.renviro.module.setting.activity;

import app.config.AppConfigKt;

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
        // obj must be a non-null Boolean, because null fails on unboxing.
        boolean booleanValue = (Boolean) obj;
        StudyPreferencesActivity activity = this.activity;
        // The field is set first and the toast text is chosen from it, so the message always
        // matches the stored value.
        activity.errorVibrate = booleanValue;
        AppConfigKt.getAppConfigStore().encode("is_error_vibrate", booleanValue);
        String string = activity.getString(!activity.errorVibrate ? 2131952043 : 2131952044);
        ToastUtil.show(activity, 2131231235, string);
        return Unit.INSTANCE;
    }
}
