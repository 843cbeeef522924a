package app.module.core.callback;

import com.quasalor.http.bean.UpdateResponse;

/** The oldest splash page's update check: what it hears of it. */
public interface UpdateCallback {
    /** The check is done (a newer version or not); the start goes on. */
    void onUpdateFound(UpdateResponse model);

    /** A newer version is there: its dialog shows. */
    void showUpdateDialog(UpdateResponse model);

    void onUpdateError(Exception e);
}
