/*
 * Type 0 only checks that its argument is a UserBean and returns Unit. Other types inflate an
 * ItemWordListBinding from the given parent ViewGroup without attaching it, so the caller can add
 * it.
 */
package com.lorvato.renviro.module

import android.view.ViewGroup
import com.quasalor.http.bean.UserBean
import com.lorvato.renviro.databinding.ItemWordListBinding
import app.view.inflater

class WordItemBinder(private val itemType: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (itemType) {
            0 -> {
                value as UserBean
                return Unit
            }

            else -> {
                value as ViewGroup
                return ItemWordListBinding.inflate(value.inflater, value, false)
            }
        }
    }
}
