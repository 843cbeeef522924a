package app.words.core.ui;

import android.view.View;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lorvato.renviro.ui.WordDetailsActivity;

/** The word details page's Pangle banner: once rendered, it shows in the banner frame. */
public final class ExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final WordDetailsActivity activity;

    public ExpressInteractionListener(WordDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        activity.binding.banner.removeAllViews();
        activity.binding.banner.addView(view);
    }
}
