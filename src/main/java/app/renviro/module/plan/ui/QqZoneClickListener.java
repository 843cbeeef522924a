package app.renviro.module.plan.ui;

import android.os.Bundle;
import android.view.View;
import com.lorvato.renviro.plan.ui.ShareActivity;
import com.tencent.connect.share.QQShare;
import java.io.File;
import toast.ToastUtil;

/** The share page's QZone button: shares the card to QZone. */
public final class QqZoneClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    public QqZoneClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        File file = CardSaver.toFile(activity);
        if (file == null) {
            ToastUtil.show(activity, "位图获取失败，无法分享");
            return;
        }
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, file.getPath());
        params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, QQShare.SHARE_TO_QQ_FLAG_QZONE_AUTO_OPEN);
        activity.tencent.shareToQQ(activity, params, activity.shareListener);
    }
}
