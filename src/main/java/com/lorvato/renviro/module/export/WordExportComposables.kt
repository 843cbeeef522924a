/*
 * Builds the word-list export screen in Jetpack Compose: WordExportContentView lays out a top bar
 * and then a column of ExportCard rows, one for each export option. Each ExportCard shows a
 * drawable preview, a title, a description and a button, and its nullable onClick decides whether
 * that button is enabled. The screen's content and url parameters flow into the click handlers. A
 * blank url gives the second card a null handler and a placeholder label. Handlers are wrapped in
 * remember keyed on their inputs, so the same instance is reused across recompositions until a key
 * changes.
 */
@file:JvmName("WordExportComposables")

package com.lorvato.renviro.module.export

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap
import com.quasalor.compose.component.TopBar
import com.lorvato.renviro.R
import com.lorvato.renviro.module.data.RepoOrFinishAction

/**
 * description 单词导出卡片
 *
 * 通用的导出卡片 ui控件
 *
 * param iconRes 导出类型的预览图像
 * param label 导出类型名称
 * param description 导出类型描述
 * param buttonText 操作按钮的提示文本
 * param onClick 操作按钮的点击响应，如果传递空值，将使操作按钮进入禁用状态
 */
@Composable
fun ExportCard(
    @DrawableRes iconRes: Int,
    label: String,
    description: String,
    modifier: Modifier = Modifier,
    buttonText: String,
    onClick: (() -> Unit)?)
{
    // The context is used below to load the drawable resource directly as a bitmap.
    val context = LocalContext.current
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(colorResource(id = R.color.widgetColorPrimary))
            .padding(horizontal = 15.dp, vertical = 15.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ){
        // The drawable is fetched and rasterised to a bitmap on every recomposition. The !! throws
        // if the resource id yields no drawable.
        context.getDrawable(iconRes)!!.toBitmap()
            .asImageBitmap().let{
                Image(
                    bitmap = it,
                    contentDescription = null,
                    modifier = modifier
                        .width(100.dp)
                        .height(130.dp)
                        .shadow(elevation = 8.dp, RoundedCornerShape(6.dp)),
                    contentScale = ContentScale.Fit,
                )
            }
        // Title, description and button stack in a column beside the image, centred vertically
        // with 10 dp gaps.
        Column(
            verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start,
        ){
            Text(text = label,
                color = colorResource(id = R.color.textColorPrimary),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold)
            Text(text = description,
                color = colorResource(id = R.color.textColorSecondary3),
                fontSize = 12.sp,
                textAlign = TextAlign.Start,
                lineHeight = 16.sp)
            // The button is enabled only when onClick is non-null, and the safe call runs the
            // handler only in that case. A null handler leaves the button disabled and drawn with
            // the disabledBackgroundColor and disabledContentColor pair.
            Button(
                onClick = {
                    onClick?.invoke()
                },
                modifier = modifier.height(28.dp),
                enabled = onClick != null,
                shape = RoundedCornerShape(6.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(id = R.color.textColorPrimary),
                    contentColor = colorResource(id = R.color.txt_reverse),
                    disabledBackgroundColor = colorResource(id = R.color.disabledBtnColor),
                    disabledContentColor = colorResource(id = R.color.disabledTxtColor)
                ),
                contentPadding = PaddingValues(horizontal = 10.dp, vertical = 4.dp),
                content = {
                    Text(text = buttonText)
                }
            )
        }
    }
}

/**
 * description  单词导出的所有功能内容
 */
@Preview
@Composable
fun WordExportContentView(content: String, url: String) {
    val context = LocalContext.current
    // The scope is bound to this composable's place in the composition, so any coroutine started
    // in it is cancelled when the screen leaves the composition. It is handed to the first card's
    // handler.
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.secBackColor)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The top-bar action is remembered keyed on context, so it is rebuilt only when the
        // context changes. The value 1 is passed through unchanged.
        TopBar("导出单词表",
            modifier = Modifier.background(colorResource(id = R.color.txt_reverse)),
            remember(context) { RepoOrFinishAction(context, 1) as () -> Unit }
        )
        Column(
            modifier = Modifier
                .padding(top = 10.dp)
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ){
            ExportCard(iconRes = R.drawable.export_word_type00,
                label = "直接导出PDF",
                description = "导出内容仅包括单词 / 音标 / 释义；可自定义显示或隐藏表格内容；可选择性导出危险词 / 高危词、剔除简单词；",
                buttonText = "去导出",
                onClick = remember(coroutineScope, context, content) {
                    // This handler is remembered on scope, context and content together; a change
                    // to any one of them builds a fresh handler for the next click.
                    WordExportLaunchAction(coroutineScope, context, content) as () -> Unit
                })
            // isBlank counts empty and whitespace-only strings alike. For example, url "  "
            // selects the placeholder label, and the same check below passes a null onClick, which
            // disables the button. Any url with visible characters gives the preview label and a
            // remembered launcher keyed on context and url.
            val pdfName = if (url.isBlank()) "正在加紧制做~" else "去预览"
            ExportCard(iconRes = R.drawable.export_word_type01,
                label = "打印有扩展内容的PDF",
                description = "例如：考点、词根树、层级树、词源故事……具体包含哪些视词书内容而定；不提供PDF，通过口令线上打印；",
                buttonText = pdfName,
                onClick = if(url.isBlank()) null else remember(context, url) { PDFPaperLauncher(context, url) })
        }
    }
}
