/*
 * A private singleton function that takes nothing and does nothing when invoked.
 */
package com.quasalor.common.dialog

private object AlertDialogNoOp : () -> Unit {
    override fun invoke() {
    }
}
