/*
 * A private singleton function that takes nothing and does nothing.
 */
package com.quasalor.common.dialog

private object DangerConfirmDialogNoOp : () -> Unit{
    override fun invoke() {
    }
}
