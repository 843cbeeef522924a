package app.words.core.ui;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.lorvato.renviro.ui.WordDetailsActivity;

/** "Not interested" on the word details page's banner: the banner goes. */
public final class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final WordDetailsActivity activity;

    public DislikeCallback(WordDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int position, String value) {
        activity.binding.banner.removeAllViews();
    }
}
