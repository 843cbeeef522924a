/*
 * Forwards the shared index and count boxes' current values to the progress callback.
 */
package com.lorvato.renviro.database.helpers

private suspend fun reportIndexProgress(progress: (Int, Int) -> kotlin.Unit, index: kotlin.jvm.internal.Ref.IntRef, count: kotlin.jvm.internal.Ref.IntRef) {
    progress.invoke(index.element, count.element)
}
