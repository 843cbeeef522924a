/*
 * Each call builds a new SoundPool that plays at most two streams at once.
 */
package com.lorvato.renviro.module.learningnew.fragment;

import android.media.SoundPool;

import kotlin.jvm.functions.Function0;

public final class SoundPoolFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new SoundPool.Builder().setMaxStreams(2).build();
    }
}
