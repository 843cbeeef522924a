/*
 * Renders a tagged list of MinoMexItem rows, with tag views inside linearContainer. Each render
 * resets the tag views' listeners and selection and selects the one whose view tag equals the
 * state's tag. It then fills the shared items list for the state and sets a new MinoMexAdapter on
 * recyclerList. NetError hides the group view and shows only the title text. Data appends a fixed
 * text row and shows frameContainer when fullData is false. Three lambda fields hold defaults that
 * callers can replace.
 */
package com.lorvato.renviro.module.learning.adapter.newdetails.viewholder

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.children
import app.renviro.ui.FocusLambda
import app.renviro.ui.VipClickListener
import com.lorvato.renviro.databinding.ItemNewDetailsSummaryExamPointBinding
import com.lorvato.renviro.module.book.dialog.SummaryFocusAction
import com.lorvato.renviro.module.details.DetailsEventForwarder
import com.lorvato.renviro.module.learning.adapter.MinoMexAdapter
import com.lorvato.renviro.module.search.activity.SearchBackClickListener
import com.lorvato.renviro.module.search.activity.SearchWordClickListener
import com.lorvato.renviro.module.vip.ItemClickListener
import minomex.MinoMexItem
import app.log2.Logger

@StabilityInferred(parameters = 0)
class SummaryMinoMexViewHolder(val binding: ItemNewDetailsSummaryExamPointBinding) :
    DetailsItemBaseViewHolder(binding.root) {
    /**
     * This same list instance goes to every MinoMexAdapter, so its contents when the adapter is
     * set are the rows shown.
     */
    val items = ArrayList<MinoMexItem>();


    sealed class State2 {
        data class NetError(val tag: String) : State2() {
            /**
             * A data class builds equals and hashCode only from primary-constructor properties, so
             * message would be left out; these hand-written versions include it. Two NetErrors
             * with the same tag still compare equal, because message is the same for all of them.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is NetError) return false
                if (tag != other.tag) return false
                if (message != other.message) return false
                return true
            }

            override fun hashCode(): Int {
                var result = tag.hashCode()
                result = 31 * result + message.hashCode()
                return result
            }

            override fun toString(): String {
                return "NetError(tag=$tag, msg=$message)"
            }

            /**
             * Declared in the body, so it is the same fixed value for every NetError instance.
             */
            val message: String = "请检查网络连接";
        }

        data class Error(val tag: String, val message: String) : State2() {
            override fun toString(): String {
                return "Error(tag=$tag, msg=$message)"
            }
        }

        /**
         * Empty carries only a tag; render selects that tag and shows an empty list.
         */
        data class Empty(val tag: String) : State2()


        /**
         * When fullData is false, render makes frameContainer visible below the list.
         */
        data class Data(val tag: String, val fullData: Boolean, val data: ArrayList<MinoMexItem>) :
            State2() {
            override fun toString(): String {
                return "Data(tag=$tag, isFullData=$fullData, data=$data)"
            }
        }
    }

    @JvmField
    var onTagClick: (String) -> Unit = FocusLambda()
    var onDataClick: (MinoMexItem.MeaningItem) -> Unit = ItemClickListener(1)
    @JvmField
    var onRetry: () -> Unit = SummaryFocusAction(1)

    fun render(state: State2) {
        Logger.logDebug(":${hashCode()} $state")
        // The list is emptied before the adapter is created, so rows from an earlier render never
        // appear in one that adds no data.
        items.clear()
        binding.titleText.setOnClickListener(SearchBackClickListener(this, 1))
        // Every tag view is first unselected and given a new listener, and then selectTag
        // reselects one. If the state's tag matches no view, every tag stays unselected.
        binding.linearContainer.children.forEach {
            run {
                it.isSelected = false
                it.setOnClickListener(SearchWordClickListener(this@SummaryMinoMexViewHolder, 1))
            }
        }
        val minoMexAdapter = MinoMexAdapter(items)
        minoMexAdapter.onItemClick = DetailsEventForwarder(this, 2)
        binding.groupView.visibility = if(state is State2.NetError)View.GONE else View.VISIBLE;
        binding.titleText.visibility = if(state is State2.NetError)View.VISIBLE else View.GONE
        // frameContainer starts hidden on every render, and only the Data branch can show it.
        binding.frameContainer.visibility=View.GONE;
        binding.frameContainer.setOnClickListener(VipClickListener())
        when (state) {
            is State2.NetError -> {
                selectTag(state.tag)
                items.clear()
                binding.recyclerList.adapter = minoMexAdapter
            }

            is State2.Error -> {
                selectTag(state.tag)
                items.clear()
                items.add(MinoMexItem.TextItem(state.message))
                binding.recyclerList.adapter = minoMexAdapter
            }

            is State2.Empty -> {
                selectTag(state.tag)
                items.clear()
                binding.recyclerList.adapter = minoMexAdapter
            }

            is State2.Data -> {
                selectTag(state.tag)
                items.clear()
                items.addAll(state.data)
                // A fixed hint row always follows the data rows, so Data with two items gives
                // three rows.
                items.add(MinoMexItem.TextItem("点击短语可查看对应例句"))
                binding.recyclerList.adapter = minoMexAdapter
                binding.frameContainer.visibility = if (state.fullData) View.GONE else View.VISIBLE
            }
        }


    }



    /**
     * Only direct children of linearContainer are compared; a view outside them leaves every child
     * unselected.
     */
    fun selectView(view: View) {
        binding.linearContainer.children.forEach {
            run {
                it.isSelected = it == view
            }
        }
    }

    /**
     * findViewWithTag searches the whole subtree, so a match that is not a direct child of
     * linearContainer leaves every child unselected, and no match does nothing.
     */
    fun selectTag(tag: String) {
        binding.linearContainer.findViewWithTag<View>(tag)?.apply {
            selectView(this)
        }
    }
}
