package app.words.core.ui.setting;

import android.view.View;
import com.lorvato.renviro.activity.setting.AboutActivity;
import com.lorvato.renviro.http.RequestManager;
import com.lorvato.renviro.module.welcome.UpdateListener;
import com.quasalor.http.bean.UpdateResponse;
import toast.ToastUtil;

/** The about page's update row: asks the server for the latest release and tells the result. */
public final class UpdateClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    public UpdateClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        RequestManager.checkUpdate(new UpdateListener() {
            @Override
            public void needUpdate(UpdateResponse model) {
                ToastUtil.show(activity, "发现新版本 " + model.getVersionName());
            }

            @Override
            public void noNeedUpdate(UpdateResponse model) {
                ToastUtil.show(activity, "已是最新版本");
            }

            @Override
            public void failed(Exception e) {
                ToastUtil.show(activity, "网络请求失败，请检查设备网络是否正常");
            }
        });
    }
}
