/*
 * Start-button action: each invoke launches the start-task coroutine through HomeCardLaunchKt in
 * the fragment's lifecycleScope, so the work is cancelled when the fragment's lifecycle is
 * destroyed.
 */
package com.lorvato.renviro.module.main.newhome;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 开始按钮点击动作
 */
public final class StartClickAction implements Function0<Unit> {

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
    public Unit invoke() {
        HomeCardFragment fragment = this.fragment;
        // The scope is looked up on every call.
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(fragment);
        HomeCardLaunchKt.launchStartTask(lifecycleScope, fragment);
        return Unit.INSTANCE;
    }
}
