package app.words.core.ui;

import com.lorvato.renviro.ui.WordDetailsActivity;
import com.zhy.http.okhttp.callback.Callback;

import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The word details page's own banner, when no ad came: the server's picture ("img") and link
 * ("url") show in the banner frame.
 */
public final class BannerLoadListener extends Callback<JSONObject> {
    public final WordDetailsActivity activity;

    public BannerLoadListener(WordDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public JSONObject parseNetworkResponse(Response response, int id) throws Exception {
        return new JSONObject(response.body().string());
    }

    @Override
    public void onError(Call call, Exception e, int id) {
    }

    @Override
    public void onResponse(JSONObject response, int id) {
        JSONObject data = response.optJSONObject("data");
        JSONObject banner = data != null ? data : response;
        activity.audioWord = banner.optString("img");
        activity.audioFilePath = banner.optString("url");
        if (!activity.audioWord.isEmpty() && activity.imageView == null) {
            WordDetailsActivity.addImageView(activity);
        }
    }
}
