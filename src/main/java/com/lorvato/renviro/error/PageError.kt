/*
 * Defines an error that carries a numeric code with its message.
 */
package com.lorvato.renviro.error

class PageError(val code: Int, message: String) : Throwable(message)
