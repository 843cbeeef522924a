/*
 * Runnable that sets the meanings view from the word's full meaning and hides the infinitive line;
 * BaseInfoBinder posts it on the meanings view, so it runs on the UI thread after the current
 * pass.
 */
package com.lorvato.renviro.module.details

import android.view.View
import com.lorvato.renviro.data.bean.WordData
import com.lorvato.renviro.databinding.IncludeDetailsBaseInfoBinding

class BaseInfoBindRunnable2(
    val binding: IncludeDetailsBaseInfoBinding,
    val wordData: WordData,
) : Runnable {

    override fun run() {
        binding.meaningsView.setData(wordData.fullMeaning)
        binding.tvInfinitive.visibility = View.GONE
    }

}
