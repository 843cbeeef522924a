package com.lorvato.renviro.module.data

import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.quasalor.common.base.VBBaseActivity
import com.lorvato.renviro.databinding.NewWordListContentActivityBinding

/**
 * New-word list screen base: wires the back button and the six type tabs and hands the
 * selected tab's type to [loadData].
 */
abstract class BaseNewWordListContentActivity : VBBaseActivity<NewWordListContentActivityBinding>() {

    /** Type of the selected tab, taken from the tab's tag. */
    var currentType: String = "all"

    override fun setupListeners() {}

    override fun createBinding(inflater: LayoutInflater): NewWordListContentActivityBinding =
        inflateBinding(inflater)

    /** Loads the words for the given tab type. */
    abstract fun loadData(type: String)

    override fun initView() {
        binding.topBar.setOnBackClick { onBackPressed() }
        val tabs = getTabViews()
        for (tab in tabs) tab.setOnClickListener { selectTab(tab) }
        // Selecting the first tab calls loadData from inside initView, so subclass code placed
        // after super.initView() has not run yet.
        selectTab(tabs.first())
    }

    /** The six tabs in layout order. */
    fun getTabViews(): Array<AppCompatTextView> = arrayOf(
        binding.firstText,
        binding.sixthText,
        binding.seventhText,
        binding.fourthText,
        binding.fifthText,
        binding.thirdText
    )

    fun selectTab(tv: TextView) {
        // Exactly one tab ends up selected. Clicking the tab that is already selected reloads its
        // data.
        for (it in getTabViews()) {
            val selected = it == tv
            it.isSelected = selected
            if (selected) {
                // Every tab must carry a String tag; a missing tag makes this cast throw.
                currentType = tv.tag as String
                loadData(currentType)
            }
        }
    }

    open fun inflateBinding(inflater: LayoutInflater): NewWordListContentActivityBinding =
        NewWordListContentActivityBinding.inflate(layoutInflater)
}
