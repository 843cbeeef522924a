package com.lorvato.renviro.backup.sync;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ToNumberPolicy;
import com.google.gson.c_2;
import com.google.gson.i_2;
import com.google.gson.internal.h_2;

import com.lorvato.renviro.module.book.repo.BookCloudRepo;

import app.functional.ActionCallback;
import support.SupportFlags;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import common.UnitValue;

/**
 * Kind 0 and the default kind build a new object on every call; nothing is cached between
 * invocations.
 */
public final class GsonProviderAction implements ActionCallback {
    // 0: repository; 1: unit value; any other value: a new i_2 instance
    public final int kind;

    public GsonProviderAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        i_2 gson;
        switch (this.kind) {
            case 0:
                return new BookCloudRepo();
            case 1:
                return UnitValue.INSTANCE;
            default:
                h_2 internalDefault = h_2.c;
                LongSerializationPolicy longPolicy = LongSerializationPolicy.DEFAULT;
                FieldNamingPolicy namingPolicy = FieldNamingPolicy.IDENTITY;
                HashMap baseMap = new HashMap();
                ArrayList firstList = new ArrayList();
                ArrayList secondList = new ArrayList();
                c_2 defaultStyle = i_2.m;
                ToNumberPolicy firstNumberPolicy = i_2.o;
                ToNumberPolicy secondNumberPolicy = i_2.p;
                ArrayDeque deque = new ArrayDeque();
                // The first list is added and reversed, then a reversed copy of the second list is
                // appended. Both start empty, so mergedList is empty; its capacity is both sizes
                // plus 3, here 3.
                ArrayList mergedList = new ArrayList(secondList.size() + firstList.size() + 3);
                mergedList.addAll(firstList);
                Collections.reverse(mergedList);
                ArrayList reversedSecond = new ArrayList(secondList);
                Collections.reverse(reversedSecond);
                mergedList.addAll(reversedSecond);
                boolean supported = SupportFlags.enabled;
                // The map and lists are passed as fresh copies, so the new instance shares no
                // collection with these locals.
                gson = new i_2(internalDefault, namingPolicy, new HashMap(baseMap), true, defaultStyle, longPolicy, new ArrayList(firstList), new ArrayList(secondList), mergedList, firstNumberPolicy, secondNumberPolicy, new ArrayList(deque));
                break;
        }
        return gson;
    }
}
