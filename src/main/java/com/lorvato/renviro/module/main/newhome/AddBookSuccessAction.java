package com.lorvato.renviro.module.main.newhome;

import android.content.Context;

import com.lorvato.renviro.R;
import com.lorvato.renviro.utils.LoadingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import toast.ToastUtil;

/**
 * 添加词书成功操作
 * 提示用户词书已添加，关闭加载对话框并刷新主页
 */
public final class AddBookSuccessAction implements Function0<Unit> {

    /** 主要实例引用，用于访问HomeCardFragment的各种方法 */
    public final HomeCardFragment fragment;

    /** 加载对话框 */
    public final LoadingDialog dialog;

    /**
     * 构造方法
     * @param fragment 主要实例，提供UI上下文和方法调用
     * @param dialog 加载对话框
     */
    public AddBookSuccessAction(HomeCardFragment fragment, LoadingDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    /** 提示添加成功，关闭对话框并刷新数据 */
    @Override
    public Unit invoke() {
        HomeCardFragment fragment = this.fragment;
        Context context = fragment.getContext();
        // The toast is shown with the fragment's current context before the dialog closes.
        ToastUtil.show(context, R.mipmap.icon_success, "词书已添加");
        dialog.dismiss();
        // refreshData runs before updateButtonAndLoadRVData. Both are called directly, so they run
        // on whichever thread invokes this action.
        fragment.refreshData();
        fragment.updateButtonAndLoadRVData();
        return Unit.INSTANCE;
    }
}
