package listener

import android.view.View
import com.lorvato.renviro.module.learning.adapter.MinoMexAdapter
import minomex.MinoMexItem

/** A tap on an exam-point phrase row hands its item to the adapter's onItemClick. */
class ExamFocusClickListener(
    private val adapter: MinoMexAdapter,
    private val item: MinoMexItem.MeaningItem
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Read at click time, so the callback assigned last is the one that runs.
        adapter.onItemClick.invoke(item)
    }
}
