package app.words.core.ui;

import android.view.View;
import com.kaijia.adsdk.Interface.BannerListener;
import com.lorvato.renviro.ui.WordDetailsActivity;

/** The word details page's Kaijia banner: a ready banner shows; a failed one falls back like the other channels. */
public final class BannerAdListener implements BannerListener {
    public final WordDetailsActivity activity;

    public BannerAdListener(WordDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdReady(View bannerView) {
        activity.binding.banner.removeAllViews();
        activity.binding.banner.addView(bannerView);
    }

    @Override
    public void onFailed(String message) {
        activity.onError(-1, message);
    }
}
