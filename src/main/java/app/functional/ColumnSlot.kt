package app.functional

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/** Content slot that draws into a column, such as a bottom sheet's content. */
fun interface ColumnSlot {
    @Composable
    fun invoke(sheetScope: ColumnScope)
}
