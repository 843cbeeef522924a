package com.lorvato.renviro.module.setting

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.log2.NightModeHelper

/** Night mode choice of the settings page: follow system, on, off, kept under "night_mode". */
class NightModeDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val prefs = requireContext().getSharedPreferences("night_mode", 0)
        val checked = prefs.getInt("night_mode", 0)
        return AlertDialog.Builder(requireContext())
            .setTitle("夜间模式")
            .setSingleChoiceItems(arrayOf("跟随系统", "开启", "关闭"), checked) { dialog, which ->
                dialog.dismiss()
                if (which != checked) {
                    prefs.edit().putInt("night_mode", which).apply()
                    NightModeHelper.setNightMode(which)
                    activity?.recreate()
                }
            }
            .setNegativeButton("取消", null)
            .create()
    }
}
