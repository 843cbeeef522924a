package com.lorvato.renviro.module.learning.fragment

import androidx.core.content.ContextCompat
import com.lorvato.renviro.R

/** After a wrong spelling has shown in red: the input is emptied for the next try. */
class InputResetRunnable(private val kind: Int, private val fragment: FragmentSpeller) : Runnable {
    override fun run() {
        if (!fragment.isAdded) return
        fragment.input = ""
        fragment.inputView.text = ""
        fragment.inputView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.primaryTextColor))
    }
}
