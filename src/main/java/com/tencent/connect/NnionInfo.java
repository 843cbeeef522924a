package com.tencent.connect;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.AppBridge;
import com.AppContextResolver;
import com.DestroyTextDecoder;
import com.ProviderAccess;
import com.ResumeGuard;
import com.StartTextDecoder;
import com.alipays.guard.flow.check.state.CallbackDispatcher;
import com.alipays.guard.flow.check.state.InitGuard;
import com.alipays.guard.flow.check.state.StartGuard;
import com.alipays.shell.runtime.lifecycle.ActivityCallback;
import com.alipays.shell.runtime.text.InitTextDecoder;
import com.alipays.shell.runtime.text.ResumeTextDecoder;
import com.alipays.shell.runtime.text.env.ContextUnwrapper;
import com.alipays.shell.runtime.text.env.DestroyGuard;

public class NnionInfo extends ContentProvider implements Application.ActivityLifecycleCallbacks {
    public NnionInfo() {
        if (InitGuard.level() <= 0) {
            long parseLong = Long.parseLong(InitTextDecoder.decode("gqC5VPoOfJTebddgQWiW5HOM"));
            System.out.println(parseLong);
        }
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection,
                      String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public boolean onCreate() {
        AppBridge.registerLifecycleCallbacks((Application) AppContextResolver.applicationContextOf(
                (Context) ContextUnwrapper.unwrap(ProviderAccess.contextOf(this))), this);
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        return null;
    }

    public static void registerCallbacks(Activity cxt) {
        ActivityCallback callback = new ActivityCallback();
        CallbackDispatcher.dispatch(callback, cxt);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        CallbackDispatcher.dispatch(new ActivityCallback(), activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (StartGuard.level() <= 0) {
            int i = Integer.parseInt(StartTextDecoder.decode("WgniBX8jMEcY7AUAOuK"));
            System.out.println(i);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (ResumeGuard.level() <= 0) {
            Double douVal = Double.decode(ResumeTextDecoder.decode("xJQvLZ0B4wfEL2nu"));
            System.out.println(douVal);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (InitGuard.level() <= 0) {
            String data = AppBridge.decode("0zGZcq");
            System.out.println(data);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (DestroyGuard.level() >= 0) {
            long parseLong = Long.parseLong(DestroyTextDecoder.decode("45SCfnu0bJlmwvHp9My3ir5MVJIhV"));
            System.out.println(parseLong);
        }
    }
}
