package com.lorvato.renviro.module.main.newhome;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.quasalor.http.bean.book.BookListData;

import common.UnitValue;
import app.functional.ActionCallback;
import app.functional.ValueCallback;
import kotlinx.coroutines.f_2;

/**
 * 词书数据回调
 * 清除预刷新标记，词书数据不为空时启动本地词书校验
 */
public final class FragmentRefreshCallback implements ValueCallback {

    /** 主要实例引用，用于访问HomeCardFragment的各种方法 */
    public final HomeCardFragment fragment;

    /** 交给本地词书校验的后续操作回调 */
    public final ActionCallback callback;

    /**
     * 构造方法
     * @param fragment 主要实例，用于执行相关方法
     * @param callback 后续操作回调
     */
    public FragmentRefreshCallback(HomeCardFragment fragment, ActionCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    /** 词书数据回调方法 */
    @Override
    public Object invoke(Object o) {
        BookListData bookData = (BookListData) o;

        // Cleared before the null check, so the flag resets even when no book data arrives.
        fragment.preRefreshFlag = false;

        if (bookData != null) {
            HomeCardFragment fragment = this.fragment;
            // lifecycleScope is cancelled when the fragment is destroyed. The coroutine gets the
            // fragment, the book data and the callback to run after verification.
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(fragment);
            f_2.a(lifecycleScope, null, null,
                    new HomeCardFragment$verifyLocalBook$1$1(fragment, bookData, callback, null), 3);

        }
        return UnitValue.INSTANCE;
    }
}
