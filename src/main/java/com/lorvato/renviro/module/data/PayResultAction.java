package com.lorvato.renviro.module.data;

import com.quasalor.common.base.VBBaseActivity;
import com.lorvato.renviro.module.vip.VipOpenSheetActivity;
import com.lorvato.renviro.repo.UserInfoRepo;

import util.ToastUtil;

/**
 * Type 0 reads the required bookId extra. Other types handle a successful VIP payment.
 */
public final class PayResultAction implements h6.a_2 {
    public final int type;
    public final VBBaseActivity activity;

    public PayResultAction(VBBaseActivity vBBaseActivity, int i) {
        this.type = i;
        this.activity = vBBaseActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                int a = NewWordListPieContentActivity.DEFAULT_POSITION;
                String stringExtra = ((NewWordListPieContentActivity) this.activity).getIntent().getStringExtra("bookId");
                if (stringExtra != null) {
                    return stringExtra;
                }
                throw new IllegalStateException("缺少bookId");
            default:
                // User info is refreshed and the toast shown before the activity's success hook
                // runs.
                UserInfoRepo.refresh(3, null);
                ToastUtil.show("支付成功");
                ((VipOpenSheetActivity) this.activity).onPaySuccess();
                return x5.m_2.a;
        }
    }
}
