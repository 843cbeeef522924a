/*
 * Renders the body of a modal bottom sheet: a small grey drag handle centred above an
 * ItemSelectorSheet showing the title and the current value of pageState. The selection callback
 * is a SelectColorCallback built from the coroutine scope, pageState and the sheet state.
 */
package com.lorvato.renviro.module.export

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.functional.ColumnSlot
import com.lorvato.renviro.R
import kotlinx.coroutines.CoroutineScope

/**
 * sheet内容
 */
class ExportSheetContent(
    val title: String,
    val scope: CoroutineScope,
    val sheetState: ModalBottomSheetState,
    val pageState: MutableState<Int>
) : ColumnSlot {
    /**
     * Called by the sheet host with its ColumnScope; the content spans the sheet width and stacks
     * from the top.
     */
    @Composable
    override fun invoke(sheetScope: ColumnScope) = with(sheetScope) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Drag handle: a 20 by 3 dp pill with 10 dp rounded corners, centred, with 16 dp above
            // it and 8 dp below it.
            Box(
                modifier = Modifier
                    .align(alignment = Alignment.CenterHorizontally)
                    .padding(top = 16.dp, bottom = 8.dp)
                    .width(20.dp)
                    .height(3.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(colorResource(id = R.color.gray))
            )
            // Reading pageState.value here makes this recompose when the page changes. remember
            // keeps one callback and rebuilds it only when scope or sheetState change.
            ItemSelectorSheet(title, pageState.value, remember(scope, sheetState) { SelectColorCallback(scope, pageState, sheetState) as (Int) -> Unit })
        }
    }
}
