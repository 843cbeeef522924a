/*
 * Holds one listening article record and builds pipe-separated summary lines from its fields. Each
 * summary property is recomputed from the fields every time it is read.
 */
package com.quasalor.listening.net.bean

import androidx.annotation.Keep

@Keep
data class ListeningContentBean(
    val id: String,
    val classification1: String,
    val classification2: String,
    val classification3: String?,
    val date: String,
    val source: String,
    val length: String,
    val size: Int,
    val headingEn: String,
    val headingCn: String,
    val cover: String,
) {
    /**
     * 描述文本：二级分类 | 来源 | 时长 | 大小(M)
     */
    val navHomeDescText: String get() = String.format("%s | %s | 时长%s | 大小%.2fM",
        classification2,
        source,
        length,
        size.toFloat() / 1024f,
    )

    /**
     * 描述文本：二级分类 | 来源 | 时长 | 日期
     */
    val playListText: String get() = String.format("%s | %s | 时长%s | %s",
        classification2,
        source,
        length,
        date
    )

    /**
     * 描述文本：来源 | 时长 | 日期
     */
    val contentListText: String get() = String.format("%s | 时长%s | %s",
        source,
        length,
        date
    )
}
