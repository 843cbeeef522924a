package lib.app.core.activity;

import android.content.Context;

import com.lorvato.renviro.activity.MainActivity;

import core.module.base.net.ResultCallbackAdapter;

/**
 * The server's dynamic configuration for the oldest main screen (const_conf): a readable answer is
 * kept in the "config" preferences under "const_conf"; a failed request keeps the last one.
 */
public final class ConstConfigReceiver implements ResultCallbackAdapter.ResultListener {
    public final MainActivity activity;

    public ConstConfigReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int status, String msg, String body) {
        activity.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("const_conf", body).apply();
    }

    @Override
    public void onError(Exception e) {
    }
}
