/*
 * Serializable practice-item record; @JvmField exposes most fields to Java as plain fields.
 */
package com.lorvato.renviro.module.main.review

import java.io.Serializable
import kotlin.jvm.JvmField

class CustomizedPracticeItem: Serializable {

    @JvmField
    var learn_date: String? = null

    @JvmField
    var review_times = 0

    @JvmField
    var finding_result = 0
    var chosen_num = 0

    @JvmField
    var total_num = 0

    @JvmField
    var list_num  = 0

}
