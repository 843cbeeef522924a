/*
 * Action that starts adding a book: invoke launches HomeCardLaunchKt.launchStartNewAdd in the
 * fragment's lifecycleScope with the stored BookListData and LoadingDialog, and returns at once
 * without waiting for the coroutine. The field named callback holds the loading dialog that is
 * passed to the launch.
 */
package com.lorvato.renviro.module.main.newhome;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.quasalor.http.bean.book.BookListData;
import com.lorvato.renviro.utils.LoadingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 开始添加新词书操作
 * 在Fragment的生命周期作用域中启动添加词书的协程
 */
public final class StartNewAddAction implements Function0<Unit> {

    /** 主要实例引用，用于访问HomeCardFragment的各种方法 */
    public final HomeCardFragment fragment;

    /** 词书数据 */
    public final BookListData bookData;

    /** 加载对话框 */
    public final LoadingDialog callback;

    /**
     * 构造方法
     * @param bookData 词书数据
     * @param fragment 主要实例，用于执行相关方法
     * @param callback 加载对话框
     */
    public StartNewAddAction(BookListData bookData, HomeCardFragment fragment, LoadingDialog callback) {
        // The constructor takes bookData first, but fragment comes first when fields are assigned;
        // callers must follow the parameter order.
        this.fragment = fragment;
        this.bookData = bookData;
        this.callback = callback;
    }

    /** 执行添加词书操作 */
    @Override
    public Unit invoke() {

        LoadingDialog dialog = this.callback;
        HomeCardFragment fragment = this.fragment;
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(fragment);

        // The dialog is handed to the coroutine here rather than dismissed, and the coroutine is
        // cancelled along with the fragment's lifecycle.
        HomeCardLaunchKt.launchStartNewAdd(lifecycleScope, fragment, bookData, dialog);

        return Unit.INSTANCE;
    }
}
