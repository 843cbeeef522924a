/*
 * Callback for book-list results. It always clears the fragment's preRefreshFlag, then, only for
 * non-null BookListData, launches local book verification in the fragment's lifecycle coroutine
 * scope and passes the stored follow-up callback on. A null result stops after the flag is
 * cleared, and callback is not run.
 */
package com.lorvato.renviro.module.main.newhome;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.quasalor.http.bean.book.BookListData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 词书数据回调
 * 清除预刷新标记，词书数据不为空时启动本地词书校验
 */
public final class FragmentRefreshCallback implements Function1<Object, Unit> {

    /** 主要实例引用，用于访问HomeCardFragment的各种方法 */
    public final HomeCardFragment fragment;

    /** 交给本地词书校验的后续操作回调 */
    public final Function0 callback;

    /**
     * 构造方法
     * @param fragment 主要实例，用于执行相关方法
     * @param callback 后续操作回调
     */
    public FragmentRefreshCallback(HomeCardFragment fragment, Function0 callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    /** 词书数据回调方法 */
    @Override
    public Unit invoke(Object o) {
        // Any non-null argument must be a BookListData, otherwise this cast throws
        // ClassCastException.
        BookListData bookData = (BookListData) o;

        // The flag is cleared before the null check, so it resets even when no data arrived.
        fragment.preRefreshFlag = false;

        if (bookData != null) {
            HomeCardFragment fragment = this.fragment;
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(fragment);
            HomeCardLaunchKt.launchVerifyLocalBook(lifecycleScope, fragment, bookData, callback);

        }
        return Unit.INSTANCE;
    }
}
