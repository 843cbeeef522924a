/*
 * Holds one static raw list, entries, shared across the process by any code that reaches it; it
 * starts empty.
 */
package com.lorvato.renviro.module.main.review;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * 存储review的ui模块的一些变量
 */
@StabilityInferred(
    parameters = 0
)
public final class ReviewStore {
   @NotNull
   public static final ArrayList entries = new ArrayList<>();
}
