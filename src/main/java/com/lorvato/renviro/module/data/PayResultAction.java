/*
 * By type, either reads the required bookId extra from a NewWordListPieContentActivity (0) or
 * handles a successful payment on a VipOpenSheetActivity (other types).
 */
package com.lorvato.renviro.module.data;

import com.quasalor.common.base.VBBaseActivity;
import com.lorvato.renviro.module.vip.VipOpenSheetActivity;
import com.lorvato.renviro.repo.UserInfoRepo;

import toast.ToastUtil;

public final class PayResultAction implements kotlin.jvm.functions.Function0 {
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
                String stringExtra = ((NewWordListPieContentActivity) this.activity).getIntent().getStringExtra("bookId");
                if (stringExtra != null) {
                    return stringExtra;
                }
                throw new IllegalStateException("缺少bookId");
            default:
                // The success path first asks for the user info to be refreshed, then shows a
                // toast, and only then lets the activity react through onPaySuccess.
                UserInfoRepo.getAndRefreshUserInfo();
                ToastUtil.show("支付成功");
                ((VipOpenSheetActivity) this.activity).onPaySuccess();
                return kotlin.Unit.INSTANCE;
        }
    }
}
