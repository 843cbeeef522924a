package clicklisteners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorvato.renviro.module.setting.ActivityWebView;

/** The web page screen's "more" button (kind 5): opens the page it shows in the browser. */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        ActivityWebView activity = (ActivityWebView) target;
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
