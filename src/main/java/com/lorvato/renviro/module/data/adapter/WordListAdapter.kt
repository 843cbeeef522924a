/*
 * Shows a numbered list of WordData rows with the word, a one-line full meaning, a collect image
 * and a more image, and each tap goes to its own callback. A full bind fills the row and sets its
 * listeners. A partial bind with a Pair payload such as "collect" to a Boolean only changes the
 * selected state of the collect image, so the row is not rebound in full.
 */
package com.lorvato.renviro.module.data.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemWordListFactory
import com.lorvato.renviro.base.BaseViewHolder
import com.lorvato.renviro.data.bean.WordData
import com.lorvato.renviro.databinding.ItemWordListBinding

class WordListAdapter(val items: ArrayList<WordData>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // 使用函数式接口传递点击事件
    var onCollectClick: (Int) -> Unit = {}
    /**
     * Fired by a tap anywhere on the row, with the holder's current adapter position.
     */
    var onPlayClick: (Int) -> Unit = {}
    /**
     * Fired by a tap on the more image, imageThree.
     */
    var onMoreClick: (Int) -> Unit = {}

    override fun getItemCount(): Int = items.size

    class ViewHolder(parent: ViewGroup, binder: (ViewGroup) -> ItemWordListBinding) : BaseViewHolder<ItemWordListBinding>(parent, binder)
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ViewHolder(parent, ItemWordListFactory())
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ViewHolder
        val item = items[position]
        holder.binding.apply {
            // Numbering is one-based, so position 0 shows "1".
            textOne.text = "${position + 1}"
            textThree.text = item.word
            textTwo.visibility = View.VISIBLE

            // 获取完整释义，将\n替换为空格
            val fullMeaning = item.fullMeaning
            textTwo.text = fullMeaning.replace("\n", " ")

            // 设置收藏状态和点击事件
            imageOne.isSelected = item.isCollect
            imageOne.setOnClickListener {
                // bindingAdapterPosition is read at tap time, so the index stays correct after
                // items shift. It is NO_POSITION (-1) when the holder is not bound.
                onCollectClick(holder.bindingAdapterPosition)
            }

            // 设置更多按钮点击事件
            imageThree.setOnClickListener {
                onMoreClick(holder.bindingAdapterPosition)
            }
            rootLayout.setOnClickListener {
                onPlayClick(holder.bindingAdapterPosition)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val holder = holder as ViewHolder
        // Empty payloads fall back to the base implementation, which calls the full two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            for (payload in payloads) {
                when(payload){
                    is Pair<*, *> -> bindViewHolder(holder, payload.first, payload.second)
                }
            }
        }
    }

    /**
     * Only the "collect" key is applied. A value that is not a Boolean throws ClassCastException,
     * and other keys are ignored.
     */
    private fun bindViewHolder(holder: ViewHolder, key: Any?, value: Any?) = with(holder){
        when(key){
            "collect" -> binding.imageOne.isSelected = value as Boolean
        }
    }
}
