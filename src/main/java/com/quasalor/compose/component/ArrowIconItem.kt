package com.quasalor.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quasalor.common.R

/**
 * A full-width clickable row: the text on the left, [content] (by default a 24 dp right arrow
 * tinted with the primary color) on the right.
 */
@Composable
fun ArrowIconItem(
    text: String,
    foregroundColor: Color = colorResource(R.color.topBarTitleColor),
    backgroundColor: Color = Color.Transparent,
    content: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_arrow_right), "", Modifier.size(24.dp),
            tint = colorResource(R.color.primaryColor)
        )
    },
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = text, modifier = Modifier.weight(1f), color = foregroundColor, fontSize = 15.sp)
        content()
    }
}
