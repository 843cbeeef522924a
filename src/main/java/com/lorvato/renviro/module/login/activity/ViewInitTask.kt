package com.lorvato.renviro.module.login.activity

import android.app.Activity
import android.content.Context
import com.lorvato.renviro.view.CustomTextView

/**
 * Set-up that a view posts to run once it is attached. Kind 1: a CustomTextView in an activity
 * turns on its word lookup there (bindWindow).
 */
class ViewInitTask(
    private val kind: Int,
    private val view: Any,
    private val context: Context,
) : Runnable {
    override fun run() {
        when (kind) {
            1 -> if (context is Activity) (view as CustomTextView).bindWindow(context)
        }
    }
}
