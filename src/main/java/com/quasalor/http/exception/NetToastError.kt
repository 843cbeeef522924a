/*
 * Exception that carries a message string, also readable as msg.
 */
package com.quasalor.http.exception

class NetToastError(val msg: String) : Exception(msg) {
    companion object
}
