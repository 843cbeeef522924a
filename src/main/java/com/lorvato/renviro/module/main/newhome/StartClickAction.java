package com.lorvato.renviro.module.main.newhome;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import common.UnitValue;
import app.functional.ActionCallback;
import kotlinx.coroutines.f_2;

/**
 * 开始按钮点击动作
 */
public final class StartClickAction implements ActionCallback {

    /** 主要实例引用，用于访问HomeCardFragment的各种方法 */
    public final HomeCardFragment fragment;

    /**
     * 构造方法
     * @param fragment HomeCardFragment 实例，提供UI上下文和方法调用
     */
    public StartClickAction(HomeCardFragment fragment) {
        this.fragment = fragment;
    }

    /** 在生命周期作用域中启动开始流程的协程 */
    @Override
    public Object invoke() {
        HomeCardFragment fragment = this.fragment;
        // The start coroutine runs in the fragment's lifecycle scope, so destroying the fragment
        // cancels it, and invoke returns at once.
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(fragment);
        f_2.a(lifecycleScope, null, null,
                new HomeCardFragment$startClick$1$start$1$1(fragment, null), 3);
        return UnitValue.INSTANCE;
    }
}
