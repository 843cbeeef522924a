/*
 * Marks a download that returned HTTP 404 for a cloud file.
 */
package com.lorvato.renviro.sync.book

class OSSFileNotExistException(message: String) : Exception(message)
