/*
 * Draws a full-width header row, 50dp high: a tinted back icon on the left that calls onClick, the
 * title centered in the remaining width, and an empty box on the right.
 */
package com.quasalor.compose.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quasalor.common.R

/**
 * 头部导航栏
 *
 * @param text
 * @param modifier
 * @param onClick
 *
 */
@Composable
fun TopBar(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The caller's modifier comes first in the chain, and the fixed width, 50dp height and 12dp
    // side padding are applied after it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(50.dp)
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // onClick is passed through unchanged, so the caller decides what pressing back does.
        IconButton(modifier = Modifier.size(44.dp), onClick = onClick) {
            // The icon uses the same color resource as the title, so both follow one value, and
            // 3dp padding insets it inside the 44dp button.
            Image(
                painter = painterResource(id = R.drawable.ic_back),
                contentDescription = null,
                modifier = Modifier
                    .padding(3.dp)
                    .align(Alignment.CenterVertically),
                colorFilter = ColorFilter.tint(colorResource(R.color.topBarTitleColor))
            )
        }
        // weight(1f) gives this box all the width left after the fixed-size elements on either
        // side, and the title is centered within that space.
        Box(modifier = Modifier.weight(1.0f), contentAlignment = Alignment.Center) {
            Text(
                text = text,
                style = TextStyle(
                    colorResource(R.color.topBarTitleColor),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                ),
            )
        }

        // This empty 45dp box mirrors the 44dp button on the left, so the centered title sits
        // within about 0.5dp of the row's true center.
        Box(modifier = Modifier.size(45.dp))
    }
}
