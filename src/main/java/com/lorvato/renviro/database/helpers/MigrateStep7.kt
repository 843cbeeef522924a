/*
 * Invoking it only passes a fixed status text to the stepText callback.
 */
package com.lorvato.renviro.database.helpers

/**
* 迁移步骤 单词状态
*/
internal class MigrateStep7(private val stepText: (String) -> Unit) {

    operator fun invoke() {
        stepText.invoke("\u6b63\u5728\u5904\u7406\u5355\u8bcd\u72b6\u6001")
    }
}
