package sentences

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvato.renviro.module.learning.fragment.details.child.FragmentSentences
import com.quasalor.http.bean.SentencesCountBean
import com.quasalor.http.bean.WordExampleSentencesBean

/*
 * The parts of the older details page's sentence tab (FragmentSentences): its two lists' layouts,
 * the load-more on scrolling, and the observers of the shared DetailsViewModel.
 */

/** A list that scrolls sideways only. */
class HorizontalLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {
    override fun canScrollVertically(): Boolean = false
}

/** A list whose rows follow one another downwards. */
class FlowLayoutManager(context: Context?) : LinearLayoutManager(context, RecyclerView.VERTICAL, false)

/** At the end of the list the next page of sentences is asked for. */
class ScrollListener(private val fragment: FragmentSentences) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (!recyclerView.canScrollVertically(1)) {
            fragment.viewModel.next()
        }
    }
}

/** The level counts: they replace the level tabs. */
class WordObserver(private val fragment: FragmentSentences) : Observer<MutableList<SentencesCountBean>> {
    @SuppressLint("NotifyDataSetChanged")
    override fun onChanged(value: MutableList<SentencesCountBean>) {
        fragment.levelCounts.clear()
        fragment.levelCounts.addAll(value)
        fragment.levelAdapter.notifyDataSetChanged()
    }
}

/** A page of sentences: a first page replaces the list, a later one is added to it. */
class SentencesObserver(private val fragment: FragmentSentences) :
    Observer<Pair<Boolean, List<WordExampleSentencesBean>>> {
    @SuppressLint("NotifyDataSetChanged")
    override fun onChanged(value: Pair<Boolean, List<WordExampleSentencesBean>>) {
        if (value.first) fragment.sentences.clear()
        fragment.sentences.addAll(value.second)
        fragment.sentenceAdapter.notifyDataSetChanged()
    }
}
