package com.lorvato.renviro.module.setting.activity;

import app.config.AppConfigKt;

import kotlin.jvm.functions.Function1;

import toast.ToastUtil;

import kotlin.Unit;

public final class StudySimpleDialogCallback implements Function1<Object, Unit> {
    public final StudyPreferencesActivity activity;

    public StudySimpleDialogCallback(StudyPreferencesActivity studyPreferencesActivity) {
        this.activity = studyPreferencesActivity;
    }

    @Override
    public final Unit invoke(Object obj) {
        // obj must be a non-null Boolean, because null fails on unboxing.
        boolean booleanValue = (Boolean) obj;
        // Stored under enable_simple_word_dialog. The toast uses the same string pair as
        // StudySearchWordCallback, chosen by the new value.
        AppConfigKt.getAppConfigStore().encode("enable_simple_word_dialog", booleanValue);
        StudyPreferencesActivity activity = this.activity;
        String string = activity.getString(!booleanValue ? 2131951687 : 2131951930);
        ToastUtil.show(activity, 2131231235, string);
        return Unit.INSTANCE;
    }
}
