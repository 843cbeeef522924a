/*
 * Passes a value to the stored binder based on item type. Type 0 gives a String to a callback
 * lambda; any other type writes a Boolean into a Compose MutableState.
 */
package com.lorvato.renviro.manager

import androidx.compose.runtime.MutableState

class ValueForwarder(private val binder: Any?, private val itemType: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when(itemType){
            0->{
                val newValue = value as String
                (binder as (Any?) -> Any?).invoke(newValue)
            }
             else ->{
                 val newValue=value as Boolean
                 (binder as MutableState<Boolean>).value=newValue
             }
        }
        return Unit
    }
}
