package core.module.base.callback;

import android.app.Activity;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lorvato.renviro.activity.WebViewActivity;

/** A link of the older login pages' agreement line: opens its page. */
public abstract class LinkSpan extends ClickableSpan {
    public final Activity activity;
    private final String title;
    private final String url;

    protected LinkSpan(Activity activity, String title, String url) {
        this.activity = activity;
        this.title = title;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        WebViewActivity.startActivity(activity, title, url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(0xFF1E88E5);
        ds.setUnderlineText(false);
    }
}
