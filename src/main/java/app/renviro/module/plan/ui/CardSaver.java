package app.renviro.module.plan.ui;

import android.net.Uri;
import android.provider.MediaStore;

import com.lorvato.renviro.plan.ui.ShareActivity;

import java.io.File;
import java.io.FileOutputStream;

import android.graphics.Bitmap;

/** The share page's card as a picture: in the gallery, or as a file for the QQ share. */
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
