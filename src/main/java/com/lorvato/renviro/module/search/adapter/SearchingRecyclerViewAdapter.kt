/*
 * Shows a list of Etymology entries as rows with a title and a one-line meaning, and reports row
 * taps by position through a callback the caller can replace. onCreateViewHolder inflates the row
 * layout into a SearchItemViewHolder, which looks up its three views once. onBindViewHolder casts
 * every holder to that type, so it only works with holders this adapter creates.
 */
package com.lorvato.renviro.module.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorvato.renviro.R
import etymology.Etymology

class SearchingRecyclerViewAdapter(
    val context: Context,
    val items: ArrayList<Etymology>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the position captured when the row was bound; the default does nothing, so taps are
     * ignored until a caller assigns it.
     */
    var onItemClick: (Int) -> Unit = {}

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SearchItemViewHolder).container.setOnClickListener {
            onItemClick(position)
        }
        val item = items[position]
        holder.titleView.text = item.title
        // Newlines become two spaces so a multi-line meaning fits on the subtitle line, e.g.
        // "a\nb" shows as "a  b".
        holder.subtitleView.text = item.meaning.replace("\n", "  ")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val viewHolder = LayoutInflater.from(context)
            .inflate(R.layout.item_playlist_layout, parent, false)
        return SearchItemViewHolder(viewHolder)
    }

    class SearchItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.title)
        val subtitleView: TextView = view.findViewById(R.id.subTitle)
        val container: ViewGroup = view.findViewById(R.id.container)
    }
}
