/*
 * Returns a row-scoped composable slot, such as button content, that renders the text as a compact
 * 12sp label without letter spacing.
 */
package com.lorvato.renviro.module.export

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

fun ButtonLabelContent(text: String): @Composable RowScope.() -> Unit = {
    Text(
        text = text,
        fontSize = 12.sp,
        letterSpacing = 0.sp,
        lineHeight = 12.sp,
    )
}
