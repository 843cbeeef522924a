/*
 * Models the listening home data: a category list plus contents grouped by date.
 */
package com.quasalor.listening.net.bean

import androidx.annotation.Keep

@Keep
data class ListeningData(
    val category: List<Category>,
    val contents: List<Content>
) {
    @Keep
    data class Category(
        val id: String,
        val name: String,
        val icon: String,
    )

    /**
     * One date's batch of articles.
     */
    @Keep
    data class Content(
        val date: String,
        val list: List<ListeningContentBean>,
    )
}
