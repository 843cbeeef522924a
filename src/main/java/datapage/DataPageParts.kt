package datapage

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorvato.renviro.module.main.data.DataFragment
import com.lorvato.renviro.module.main.data.WordItem

/*
 * The parts of the older statistics page (module/main/data/DataFragment): its main-looper handlers,
 * the refresh on resume, the word sheet's state and the sheet's two sort orders.
 */

/** The page's refresh: message 0 loads the chosen list again and marks the page loaded. */
class UiHandler(private val fragment: DataFragment, looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.what == 0 && fragment.isAdded) {
            fragment.loadList(fragment.currentList)
            fragment.dataLoaded = true
        }
    }
}

/** Runs the page's refresh from a worker thread through its UiHandler. */
class RefreshRunnable(private val fragment: DataFragment) : Runnable {
    override fun run() {
        fragment.uiHandler.sendEmptyMessage(0)
    }
}

/**
 * A list's loading: 0 shows the spinner, 1 redraws the chart, 3 shows the list's words in the sheet
 * with the list's title and button texts.
 */
class ProgressHandler(private val fragment: DataFragment, looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (!fragment.isAdded) return
        when (msg.what) {
            0 -> {
                fragment.loadingBar.visibility = View.VISIBLE
                fragment.contentLayout.visibility = View.INVISIBLE
            }
            1 -> fragment.barChartView.invalidate()
            3 -> {
                fragment.wordListView.adapter = fragment.listAdapter
                fragment.chartTitleText.text =
                    "List-" + fragment.currentList + "学习复习数据图（共" + fragment.wordItems.size + "个单词）"
                fragment.listButton.text = "查看 List - " + fragment.currentList + " 单词列表"
                fragment.loadingBar.visibility = View.GONE
                fragment.contentLayout.visibility = View.VISIBLE
            }
        }
    }
}

/** The word sheet: its button says what a tap does, and back closes it while it shows. */
class BottomSheetStateCallback(private val fragment: DataFragment) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        fragment.listButton.text = if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            "隐藏 List - " + fragment.currentList + " 单词列表"
        } else {
            "查看 List - " + fragment.currentList + " 单词列表"
        }
        fragment.backCallback?.isEnabled = newState != BottomSheetBehavior.STATE_HIDDEN
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}

/** Most mistakes in the learning round first. */
class SortByLearnComparator : Comparator<WordItem> {
    override fun compare(o1: WordItem, o2: WordItem): Int = o2.num.compareTo(o1.num)
}

/** Most mistakes in all rounds first. */
class SortByReviewComparator : Comparator<WordItem> {
    override fun compare(o1: WordItem, o2: WordItem): Int = o2.totalCount.compareTo(o1.totalCount)
}
