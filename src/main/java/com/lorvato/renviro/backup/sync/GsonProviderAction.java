package com.lorvato.renviro.backup.sync;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.lorvato.renviro.module.book.repo.BookCloudRepo;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Kind 0 and the default kind build a new object on every call; nothing is cached between
 * invocations.
 */
public final class GsonProviderAction implements Function0 {
    // 0: repository; 1: unit value; any other value: a new Gson instance
    public final int kind;

    public GsonProviderAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Gson gson;
        switch (this.kind) {
            case 0:
                return new BookCloudRepo();
            case 1:
                return Unit.INSTANCE;
            default:
                // Serializes null fields as explicit nulls; otherwise the defaults.
                gson = new GsonBuilder().serializeNulls().create();
                break;
        }
        return gson;
    }
}
