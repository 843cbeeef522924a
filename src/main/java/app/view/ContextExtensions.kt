/*
 * Gives every Context a layoutInflater property that calls LayoutInflater.from.
 */
package app.view

import android.content.Context
import android.view.LayoutInflater

val Context.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this)
