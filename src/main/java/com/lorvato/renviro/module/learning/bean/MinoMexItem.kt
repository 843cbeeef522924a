/*
 * Three row kinds for one list: a numbered title, a phrase meaning with its grouped entries, and a
 * plain text heading.
 */
package com.lorvato.renviro.module.learning.bean

import com.quasalor.http.bean.MinoMexRequestBean

sealed class MinoMexItem {

    class Title(val index: Int, val text: String) : MinoMexItem()

    class Content(val meaning: MinoMexRequestBean.Meanings.Meaning, val childMeaningsList :List<MinoMexRequestBean.Meanings.Meaning>) : MinoMexItem()

    class ContentTitle(val text: String) : MinoMexItem()
}
