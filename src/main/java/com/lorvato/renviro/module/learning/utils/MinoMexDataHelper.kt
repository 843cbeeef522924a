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
}
