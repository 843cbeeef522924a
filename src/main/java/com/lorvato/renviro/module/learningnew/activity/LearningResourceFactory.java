package com.lorvato.renviro.module.learningnew.activity;

import android.media.SoundPool;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

import kotlin.Unit;

/**
 * Resource factory for learning activity
 * Creates SoundPool, OkHttpClient and list instances
 */
public final class LearningResourceFactory implements Function0 {

    public final int mode; // 0 = SoundPool, 1 = OkHttpClient, 2 = List, other = Unit

    public LearningResourceFactory(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        // Each call builds a new object that is not kept here, so the caller owns it and must
        // release it, e.g. SoundPool.release().
        switch (mode) {
            // The SoundPool below plays at most two streams at once.
            case 0:
                // Create SoundPool
                return new SoundPool.Builder()
                        .setMaxStreams(2)
                        .build();

            case 1:
                // Create OkHttpClient
                return new OkHttpClient.Builder().build();

            case 2:
                return new ArrayList<>();

            // Any other mode, including negative ones, returns Unit, not null.
            default:
                return Unit.INSTANCE;
        }
    }
}
