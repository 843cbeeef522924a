package com.lorvato.renviro.module.data

import com.lorvato.renviro.module.data.adapter.ClassificationItem

class ClassificationClickHandler(private val activity: NewWordListActivity) :
    (Int) -> Unit {
    override fun invoke(position: Int) {
        // position must be a valid index into wordList.
        val item = activity.wordList[position]

        // Groups and leaves go to separate handlers. Any other item type does nothing.
        when (item) {
            is ClassificationItem.ClassificationGroup -> {
                activity.classificationClick(item)
            }

            is ClassificationItem.ClassificationLeaf -> {
                activity.classification2Click(item)
            }
        }
    }
}
