package app.renviro.module.plan.ui;

import android.view.View;
import com.lorvato.renviro.plan.ui.ShareActivity;
import toast.ToastUtil;

/** The share page's save button: puts the card into the gallery. */
public final class SaveClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    public SaveClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ToastUtil.show(activity, CardSaver.toGallery(activity) == null ? "保存失败" : "已保存到相册");
    }
}
