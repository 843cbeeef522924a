/*
 * Deletes the file at the given path when invoked and returns whether the delete succeeded.
 */
package com.lorvato.renviro.upgrade.book

import java.io.File

class BakFilePathDeleter(
    private val bakFilePath: String
) {
    operator fun invoke(): Boolean {
        return File(bakFilePath).delete()
    }
}
