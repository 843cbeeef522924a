/*
 * Shows one word's PIE etymology entries in a vertical list inside a FrameLayout, with an empty
 * view that stands in for the list on missing data or errors. initData loads the entries from
 * ListModeRepo in the caller's coroutine scope, and setData refills the shared items list and
 * refreshes DetailPIEEtymologyAdapter. The three handler classes at the end take the adapter's
 * clicks and call this view's wordClick, pieClick or derivedWordRootClick property as it stands at
 * click time, so callers can set those callbacks after construction.
 */
package com.quasalor.tree.list.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.view.inflater
import com.quasalor.http.bean.TreeResponseBean
import com.quasalor.http.exception.NetToastError
import com.quasalor.tree.R
import com.quasalor.tree.databinding.DetailsPieViewBinding
import com.quasalor.tree.list.adapter.pie.DetailPIEEtymologyAdapter
import com.quasalor.tree.list.repo.ListModeRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DetailTreeListView@JvmOverloads constructor(context: Context, attrs:AttributeSet? = null):FrameLayout(context,attrs) {

    private var lifecycleScope: CoroutineScope = CoroutineScope(Dispatchers.Main)


    /**
     * The empty view gets a reference to this same recycler view before any data loads.
     */
    private val binding:DetailsPieViewBinding = DetailsPieViewBinding.inflate(inflater, this, true).apply{
        emptyView.recyclerView = this.recyclerView
    }

    /**
     * The adapter is built with this list, and setData refills it in place before notifying, so it
     * must stay the same instance.
     */
    private val items:ArrayList<DetailPIEEtymologyAdapter.PieEtymologyContent> = ArrayList()

    /**
     * Each callback starts as a no-op, so clicks before a caller assigns one do nothing.
     */
    var wordClick:(String) -> Unit = {}
    var pieClick:(String) -> Unit = {}
    var derivedWordRootClick:(String, String) -> Unit = {_,_ ->}


    private val adapter = DetailPIEEtymologyAdapter(items, DetailClickHandler(this), ItemClickHandler(this), DerivedWordRootForwarder(this))
    init {
        binding.recyclerView.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = this@DetailTreeListView.adapter
            // With nested scrolling off, the list does not take part in nested scrolling with an
            // enclosing scrolling parent.
            isNestedScrollingEnabled = false


        }
    }

    /**
     * The caller's scope is stored and also used for the launch, so the load ends with that scope.
     */
    fun initData(lifecycleScope: CoroutineScope, pieEtymology:String, word:String){
        this.lifecycleScope = lifecycleScope
        lifecycleScope.launch {
            val response = ListModeRepo.treeDerivedWordRootList("details", pieEtymology, word)
            if (response.isSuccess){
                val data = response.getOrNull()
                // The content state is shown before the null check, so a successful but null
                // payload switches to content and then straight to the no-data message.
                binding.emptyView.showContent()
                if (data == null){
                    binding.emptyView.showError(context.getString(R.string.no_data_yet))
                    return@launch
                }
                // Null entries in the response are dropped before display.
                setData(data.filterNotNull())
                return@launch
            }

            // A NetToastError shows its own message and other failures show a generic network
            // message. Either way, tapping reruns initData with the same arguments and launches a
            // new load.
            response.exceptionOrNull()?.let{
                // Clicking the error view loads the data again
                if (it is NetToastError){
                    binding.emptyView.showErrorWithAction(it.msg) { initData(lifecycleScope, pieEtymology, word) }
                    return@launch
                }

                binding.emptyView.showErrorWithAction(context.getString(R.string.please_check_the_network_connection_click_refresh)) { initData(lifecycleScope, pieEtymology, word) }
            }


        }
    }


    /**
     * Replaces every current item. An empty list leaves the adapter with nothing to show.
     */
    fun setData(list:List<TreeResponseBean.Classification2.PIEetymology>){
        items.clear()
        items.addAll(list.map { DetailPIEEtymologyAdapter.PieEtymologyContent(it) })
        adapter.notifyDataSetChanged()
    }

}

/**
 * Turns the adapter's two-string callback into a call to the view's derivedWordRootClick.
 */
class DerivedWordRootForwarder(private val detailView: DetailTreeListView): (String, String) -> Unit {
    override fun invoke(pie: String, derivedWordRoot: String) {
        detailView.derivedWordRootClick(pie,derivedWordRoot)
    }
}

class ItemClickHandler(private val detailView: DetailTreeListView) : (String) -> Unit {
    override fun invoke(pie: String) {
        detailView.pieClick(pie)
    }

}

/**
 * Passes only the word string of the clicked bean on to wordClick.
 */
class DetailClickHandler(val detailView: DetailTreeListView) : (TreeResponseBean.Classification2.PIEetymology.DerivedWord.WordBean) -> Unit {
    override fun invoke(bean: TreeResponseBean.Classification2.PIEetymology.DerivedWord.WordBean) {
        detailView.wordClick(bean.word)
    }
}
