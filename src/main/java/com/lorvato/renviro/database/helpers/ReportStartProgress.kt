/*
 * Reports starting progress as zero out of the boxed count.
 */
package com.lorvato.renviro.database.helpers

private suspend fun reportStartProgress(progress: (Int, Int) -> kotlin.Unit, count: kotlin.jvm.internal.Ref.IntRef) {
    progress.invoke(0, count.element)
}
