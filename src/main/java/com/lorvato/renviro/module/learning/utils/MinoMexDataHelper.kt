package com.lorvato.renviro.module.learning.utils

import com.quasalor.http.bean.MinoMexRequestBean
import com.lorvato.renviro.module.learning.bean.MinoMexItem
import kotlin.jvm.JvmStatic

object MinoMexDataHelper {


    @JvmStatic
    fun executeMinoMexData(data: List<MinoMexRequestBean.Meanings>, focusItems: java.util.ArrayList<MinoMexItem>) {
        data.forEachIndexed { index, meanings ->
            focusItems.add(MinoMexItem.Title(index + 1, meanings.meaning))
            val list = meanings.list
            // groupBy keeps first-occurrence order and never yields an empty group, so maxBy
            // always finds an entry.
            val group = list.groupBy {
                it.phrase
            }
            group.entries.forEach {
                val value = it.value
                // The latest-year entry represents its phrase; the whole group, including it,
                // becomes its children.
                value.maxBy {
                    it.year
                }.let { value2 ->
                    focusItems.add(MinoMexItem.Content(value2, value))
                }
            }
        }
    }

    /**
     * The same rows in the item types of the tree's MinoMexAdapter: a title becomes a raw row, a
     * phrase a meaning row, and a text title a text row.
     */
    @JvmStatic
    fun toRows(items: List<MinoMexItem>): ArrayList<minomex.MinoMexItem> {
        val rows = ArrayList<minomex.MinoMexItem>()
        for (item in items) {
            when (item) {
                is MinoMexItem.Title -> rows.add(minomex.MinoMexItem.RawItem("${item.index}. ${item.text}"))
                is MinoMexItem.Content -> rows.add(minomex.MinoMexItem.MeaningItem(item.meaning))
                is MinoMexItem.ContentTitle -> rows.add(minomex.MinoMexItem.TextItem(item.text))
            }
        }
        return rows
    }

    /** All entries of the phrase that [meaning] stands for, as executeMinoMexData grouped them. */
    @JvmStatic
    fun childrenOf(items: List<MinoMexItem>, meaning: MinoMexRequestBean.Meanings.Meaning): List<MinoMexRequestBean.Meanings.Meaning> =
        items.filterIsInstance<MinoMexItem.Content>().firstOrNull { it.meaning === meaning }?.childMeaningsList
            ?: listOf(meaning)
}
