package com.lorvato.renviro.module.learningnew.fragment;

import android.media.SoundPool;

import app.functional.ActionCallback;

public final class SoundPoolFactory implements ActionCallback {
    @Override
    public final Object invoke() {
        // The returned pool plays at most two streams at the same time.
        return new SoundPool.Builder().setMaxStreams(2).build();
    }
}
