package list

import com.quasalor.subtitle.view.adapter.SRTRVAdapter

/** Hands the English line's word-selection state on to the adapter's onEnglishClick. */
class WordSelectCallback(val adapter: SRTRVAdapter) : (Boolean) -> Any? {
    override fun invoke(selecting: Boolean): Any? {
        adapter.onEnglishClick.invoke(selecting)
        return Unit
    }
}
