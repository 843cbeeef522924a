package com.lorvato.renviro.module.main.setting

import android.app.AlertDialog
import android.content.Context

/** The settings page's plain alert: a title, a message and up to two buttons, each closing it after its action. */
class AlertDialogs {
    class Builder(val context: Context) {
        private var title: String? = null
        private var msg: String? = null
        private var leftBtn: String? = null
        private var rightBtn: String? = null
        private var leftClick: () -> Unit = {}
        private var rightClick: () -> Unit = {}

        fun setTitle(title: String) { this.title = title }

        fun setMsg(msg: String) { this.msg = msg }

        fun setLeftBtn(btn: String, click: () -> Unit = {}) { leftBtn = btn; leftClick = click }

        fun setRightBtn(btn: String, click: () -> Unit = {}) { rightBtn = btn; rightClick = click }

        // A button without a label is left out.
        fun show(): AlertDialog = AlertDialog.Builder(context).setTitle(title).setMessage(msg)
            .setNegativeButton(leftBtn) { _, _ -> leftClick() }
            .setPositiveButton(rightBtn) { _, _ -> rightClick() }
            .show()
    }
}
