/*
 * Forwards one event to a target whose type depends on kind, casting both the target and the
 * value, so a mismatched pair throws ClassCastException.
 */
package com.lorvato.renviro.module.details

import android.content.Context
import android.content.Intent
import com.lorvato.renviro.module.learning.adapter.newdetails.viewholder.SummaryMinoMexViewHolder
import com.lorvato.renviro.module.vip.VipOpenSheetActivity
import com.lorvato.renviro.web.WebActivity
import config.AppUrls
import minomex.MinoMexItem

class DetailsEventForwarder(
    val target: Any,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val word = value as String
                (target as FragmentNewDetails).selectExampleSentenceType(word)
            }
            // Opens the VIP sheet URL in WebActivity with an empty title; the value is not read.
            1 -> {
                val url = AppUrls.VIP_OPEN_SHEET_URL
                val context: Context = target as VipOpenSheetActivity
                val intent = Intent(context, WebActivity::class.java)
                intent.putExtra("url", url)
                intent.putExtra("title", "")
                context.startActivity(intent)
            }
            else -> {
                // Any kind other than 0 or 1 lands here and passes the clicked meaning to the view
                // holder's onDataClick.
                val meaning = value as MinoMexItem.MeaningItem
                (target as SummaryMinoMexViewHolder).onDataClick.invoke(meaning)
            }
        }
    }
}
