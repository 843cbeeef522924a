package app.module.core.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lorvato.renviro.http.RequestManager;
import com.lorvato.renviro.module.welcome.UpdateListener;
import com.quasalor.http.bean.UpdateResponse;

import app.module.core.callback.UpdateCallback;

/** Asks the server for the latest version (RequestManager.checkUpdate) for the oldest splash page. */
public final class UpdateChecker {
    private UpdateChecker() {
    }

    public static void check(Context context, UpdateCallback callback) {
        RequestManager.checkUpdate(new UpdateListener() {
            @Override
            public void needUpdate(@NonNull UpdateResponse model) {
                callback.showUpdateDialog(model);
                callback.onUpdateFound(model);
            }

            @Override
            public void noNeedUpdate(@NonNull UpdateResponse model) {
                callback.onUpdateFound(model);
            }

            @Override
            public void failed(@NonNull Exception e) {
                callback.onUpdateError(e);
            }
        });
    }
}
