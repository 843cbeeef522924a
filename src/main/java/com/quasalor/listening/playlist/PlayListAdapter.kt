/*
 * Shows a list of ListeningContentBean rows in a RecyclerView. The row whose id equals currentId
 * is drawn bold in the title colour, and every other row is drawn normal in the body colour. The
 * list and currentId are fixed at construction. Tapping a row hands its bean to onItemClick, which
 * is read at tap time, so it can be assigned after binding.
 */
package com.quasalor.listening.playlist

import android.graphics.Typeface
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.view.layoutInflater
import com.quasalor.listening.databinding.ItemPlaylistItemBinding
import com.quasalor.listening.net.bean.ListeningContentBean
import com.quasalor.subtitle.R

class PlayListAdapter(val currentId: String, val list: List<ListeningContentBean>) :
  RecyclerView.Adapter<PlayListAdapter.ViewHolder>() {

  var onItemClick: (ListeningContentBean) -> Unit = {}

  override fun getItemCount(): Int = list.size

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val bean = list[position]
    // Style and colour are set on every bind, not only for the selected row, because recycled
    // holders keep the look of the row they showed before.
    val isSelect = bean.id == currentId
    val textStyle = if (isSelect) Typeface.BOLD else Typeface.NORMAL
    val textColor = holder.itemView.context.getColor(if (isSelect) R.color.titleTextColor else R.color.bodyTextColor)
    val binding = holder.binding;
    binding.tvName.setTextColor(textColor)
    binding.tvName.setTypeface(null, textStyle)
    binding.tvName.text = bean.headingCn
    binding.tvDuration.text = bean.playListText
    binding.root.setOnClickListener {
      onItemClick(bean)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    // Passing parent lets the item's layout params apply, while attachToRoot stays false because
    // the RecyclerView adds the row view itself.
    val binding = ItemPlaylistItemBinding.inflate(parent.context.layoutInflater, parent, false)
    return ViewHolder(binding)
  }

  class ViewHolder(val binding: ItemPlaylistItemBinding) : RecyclerView.ViewHolder(binding.root)
}
