/*
 * Handles a tap on a list position of the pie content screen: etymology and root variant rows go
 * to the activity's itemClick, and word rows open the details screen.
 */
package com.lorvato.renviro.module.data

import com.lorvato.renviro.module.data.adapter.RootItem
import com.lorvato.renviro.module.details.DetailsActivity

/**
 * 条目点击分发：根据条目类型分别交给 [itemClick1]、[itemClick2] 和 DetailsActivity 处理。
 */
class ItemClickHandler(
    val activity: NewWordListPieContentActivity
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val position = p1 as Int
        val item = activity.wordItems[position]

        when (item) {
            is RootItem.Etymology, is RootItem.RootVariant -> {
                activity.itemClick(item)
            }

            is RootItem.Word -> {
                // The position is stored on the shared data source before launch, so the source
                // passed to the details screen carries the tapped index.
                activity.dataSource.position=position
                DetailsActivity.DetailsLauncher.launchWithBook(
                    context = activity,
                    word = item.data.word,
                    wordId = item.data.wordId,
                    bookId = activity.bookId,
                    source = activity.dataSource
                )
            }
        }
        return Unit
    }
}
