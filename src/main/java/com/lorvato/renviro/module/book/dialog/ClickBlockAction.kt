/*
 * Runs the stored suspend block on the stored view, which must be non-null.
 */
package com.lorvato.renviro.module.book.dialog

import android.view.View

class ClickBlockAction(private val bloc: suspend (View) -> Unit, private val view: View?) {
    suspend fun invoke(){
        bloc.invoke(view!!)
    }
}
