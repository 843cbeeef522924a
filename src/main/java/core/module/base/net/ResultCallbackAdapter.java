package core.module.base.net;

import com.zhy.http.okhttp.callback.Callback;

import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Reads the server's reply to a request of the older screens ({"status" or "code", "msg", "data"})
 * and hands the status, the message and the whole body to their listener; a failed request or an
 * unreadable reply goes to onError.
 */
public final class ResultCallbackAdapter extends Callback<String> {
    public interface ResultListener {
        void onResult(int status, String msg, String body);

        void onError(Exception e);
    }

    public final ResultListener listener;

    public ResultCallbackAdapter(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        listener.onError(e);
    }

    @Override
    public void onResponse(String body, int id) {
        int status;
        String msg;
        try {
            JSONObject json = new JSONObject(body);
            status = json.optInt("status", json.optInt("code", -1));
            msg = json.optString("msg");
        } catch (Exception e) {
            listener.onError(e);
            return;
        }
        listener.onResult(status, msg, body);
    }
}
