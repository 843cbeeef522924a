package callback;

import androidx.annotation.NonNull;

import app.wechatpay.WeChatPayHelper;

import com.lorvato.renviro.http.RequestManager;
import com.lorvato.renviro.module.pay.activity.MicroMsgPayEntryActivity;
import android.app.Activity;
import com.quasalor.http.bean.WeChatPayBean;
import com.tencent.mmkv.MMKV;

import kotlin.Unit;
import payment.PendingPayment;
import toast.ToastUtil;

/**
 * The WeChat order of the VIP and pay screens: hands it to WeChat and keeps it as the payment that the
 * WeChat entry finishes; a paid order removes the ads and closes the screen.
 */
public final class WechatPayCallback implements RequestManager.OnHttpListener<WeChatPayBean> {
    public final Activity activity;

    public WechatPayCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        ToastUtil.show(activity, "网络请求失败，请检查设备网络是否正常");
    }

    @Override
    public void onSuccess(int code, @NonNull String msg, WeChatPayBean data) {
        if (code != 200 || data == null) {
            ToastUtil.show(activity, msg);
            return;
        }
        MicroMsgPayEntryActivity.Companion.setPendingPayment(new PendingPayment(this));
        WeChatPayHelper.startWeChatPay(activity, data, () -> {
            ToastUtil.show(activity, "支付成功");
            MMKV.mmkvWithID("user_config").encode("is_remove_ad", true);
            activity.finish();
            return Unit.INSTANCE;
        }, () -> {
            ToastUtil.show(activity, "支付失败");
            return Unit.INSTANCE;
        });
    }
}
