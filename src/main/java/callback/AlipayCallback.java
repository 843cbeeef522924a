package callback;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alipay.sdk.app.PayTask;
import com.lorvato.renviro.http.RequestManager;
import android.app.Activity;
import com.tencent.mmkv.MMKV;

import toast.ToastUtil;

/**
 * The Alipay order of the VIP and pay screens: pays it with Alipay off the UI thread; a paid order
 * (resultStatus 9000) removes the ads and closes the screen.
 */
public final class AlipayCallback implements RequestManager.OnHttpListener<String> {
    public final Activity activity;

    public AlipayCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        ToastUtil.show(activity, "网络请求失败，请检查设备网络是否正常");
    }

    @Override
    public void onSuccess(int code, @NonNull String msg, String data) {
        if (code != 200 || TextUtils.isEmpty(data)) {
            ToastUtil.show(activity, msg);
            return;
        }
        new Thread(() -> {
            String result = new PayTask(activity).pay(data, true);
            boolean paid = result != null && result.contains("resultStatus={9000}");
            activity.runOnUiThread(() -> {
                if (paid) {
                    ToastUtil.show(activity, "支付成功");
                    MMKV.mmkvWithID("user_config").encode("is_remove_ad", true);
                    activity.finish();
                } else {
                    ToastUtil.show(activity, "支付失败");
                }
            });
        }).start();
    }
}
