package app.renviro.module.plan.ui;

import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.lorvato.renviro.plan.ui.ShareActivity;
import com.tencent.connect.share.QQShare;

import java.io.File;
import java.io.FileOutputStream;

import android.graphics.Bitmap;

import toast.ToastUtil;

/** The share page's card as a picture: in the gallery, or as a file shared to QQ. */
final class CardSaver {
    private CardSaver() {
    }

    /** The card in the gallery, or null when it can't be captured or stored. */
    static Uri toGallery(ShareActivity activity) {
        activity.captureCard();
        if (activity.cardBitmap == null) {
            return null;
        }
        String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), activity.cardBitmap, "share_card", "");
        return uri == null ? null : Uri.parse(uri);
    }

    /** Shares the card to a QQ chat, or to QZone. */
    static void shareToQQ(ShareActivity activity, boolean zone) {
        File file = toFile(activity);
        if (file == null) {
            ToastUtil.show(activity, "位图获取失败，无法分享");
            return;
        }
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, file.getPath());
        if (zone) {
            params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, QQShare.SHARE_TO_QQ_FLAG_QZONE_AUTO_OPEN);
        }
        activity.tencent.shareToQQ(activity, params, activity.shareListener);
    }

    /** The card as a PNG in the cache folder, or null. */
    static File toFile(ShareActivity activity) {
        activity.captureCard();
        if (activity.cardBitmap == null) {
            return null;
        }
        File file = new File(activity.getCacheDir(), "share_card.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            activity.cardBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (Exception e) {
            return null;
        }
    }
}
