/*
 * Book-data callback that clears preRefreshFlag and, when data arrived, routes by payStatus: 1
 * opens the VIP-or-login flow, and any other value runs the stored callback. A null result does
 * neither.
 */
package com.lorvato.renviro.module.main.newhome;

import com.quasalor.http.bean.book.BookListData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 支付状态回调
 * 获取词书数据后检查其支付状态
 */
public final class PayStatusCallback implements Function1<Object, Unit> {

    /** 主要实例引用，用于访问HomeCardFragment的各种方法 */
    public final HomeCardFragment fragment;

    /** 支付状态不为 1 时执行的后续操作回调 */
    public final Function0 callback;

    /**
     * 构造方法
     * @param fragment 主要实例，用于执行相关方法
     * @param callback 后续操作回调
     */
    public PayStatusCallback(HomeCardFragment fragment, Function0 callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    /** 支付状态回调方法 */
    @Override
    public Unit invoke(Object o) {
        BookListData bookData = (BookListData) o;

        fragment.preRefreshFlag = false;

        if (bookData != null) {
            // For example, payStatus 0 or 2 runs callback; only exactly 1 diverts to
            // openVipOrLogin.
            if (bookData.getPayStatus() == 1) {
                fragment.openVipOrLogin();
            } else {
                // 继续执行后续操作
                callback.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
