package app.renviro.module.plan.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import com.lorvato.renviro.plan.ui.ShareActivity;
import toast.ToastUtil;

/** The share page's "more" button: hands the card to the system share sheet. */
public final class MoreClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    public MoreClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Uri uri = CardSaver.toGallery(activity);
        if (uri == null) {
            ToastUtil.show(activity, "位图获取失败，无法分享");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri);
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
