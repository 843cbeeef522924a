package callback;

import androidx.annotation.NonNull;

import com.lorvato.renviro.http.RequestManager;
import com.lorvato.renviro.module.vip.ActivityVip;
import com.quasalor.http.bean.PayConfData;

import toast.ToastUtil;

/**
 * The membership prices of the VIP screen: keeps the WeChat and Alipay plans and shows the price of
 * WeChat, which the screen opens with, and the payment hint.
 */
public final class PayConfCallback implements RequestManager.OnHttpListener<PayConfData> {
    public final ActivityVip activity;

    public PayConfCallback(ActivityVip activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        ToastUtil.show(activity, "网络请求失败，请检查设备网络是否正常");
    }

    @Override
    public void onSuccess(int code, @NonNull String msg, PayConfData data) {
        if (code != 200 || data == null || data.getPlatform() == null) {
            ToastUtil.show(activity, msg);
            return;
        }
        activity.wechatPlan = data.getPlatform().getWechat();
        activity.alipayPlan = data.getPlatform().getAlipay();
        if (activity.wechatPlan != null) {
            activity.priceText.setText(ActivityVip.formatPrice(activity.wechatPlan.getPrice()) + " - 永久会员");
        }
        activity.titleText.setText(data.getMember_benefits());
        activity.hintText.setText(data.getPay_desc());
    }
}
