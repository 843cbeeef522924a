/*
 * Converts a network book-list entry into a BookTable row, passing its fields in constructor order
 * and appending the caller's sort order.
 */
package com.lorvato.renviro.module.book

import com.quasalor.db.app.tables.BookTable
import com.quasalor.http.bean.book.BookListData

// 转换DTO到数据库表实体
fun BookListData.toBookTable(order: Int): BookTable {
    return BookTable(
        this.id,
        this.name,
        this.category,
        this.cover,
        this.bgImg,
        this.descUrl,
        this.payStatus,
        this.sortType,
        1,
        this.version,
        this.wordCount,
        this.type,
        this.bookLastUpdateTime,
        order
    )
}
