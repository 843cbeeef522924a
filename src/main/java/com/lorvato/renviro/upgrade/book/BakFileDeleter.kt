/*
 * Deletes the given backup file when invoked and returns File.delete's success flag.
 */
package com.lorvato.renviro.upgrade.book

import java.io.File

class BakFileDeleter(
    private val bakFile: File
) {

    operator fun invoke(): Boolean {
        return bakFile.delete()
    }

}
