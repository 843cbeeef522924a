package ext.app.base.core.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import android.os.Handler;
import android.os.Looper;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches a word's sound file into the given path for the older study screens; a file already
 * there is used unless overwrite is set. The callback runs on the main thread.
 */
public final class AudioDownloader {
    public interface DownloadCallback {
        void onSuccess(File file);

        void onError(Exception e);
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private AudioDownloader() {
    }

    public static void download(String url, String path, boolean overwrite, DownloadCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        File target = new File(path);
        if (target.exists() && target.length() > 0 && !overwrite) {
            main.post(() -> callback.onSuccess(target));
            return;
        }
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response; InputStream in = r.body().byteStream()) {
                    if (!r.isSuccessful()) {
                        throw new IOException("download failed: " + r.code());
                    }
                    File part = new File(target.getPath() + ".part");
                    try {
                        Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
                        Files.move(part.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    } finally {
                        part.delete();
                    }
                    main.post(() -> callback.onSuccess(target));
                } catch (Exception e) {
                    main.post(() -> callback.onError(e));
                }
            }
        });
    }
}
