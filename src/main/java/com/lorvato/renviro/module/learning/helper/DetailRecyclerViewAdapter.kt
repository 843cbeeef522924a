package com.lorvato.renviro.module.learning.helper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quasalor.http.bean.WordExampleSentencesBean

/**
 * The example sentences of a word on the older details pages: each row shows the sentence and its
 * translation, and the sentence's level while every level is listed ([isShowLevel]). [level] is the
 * level the rows were asked for.
 */
class DetailRecyclerViewAdapter(
    private val word: String,
    private val items: ArrayList<WordExampleSentencesBean>
) : RecyclerView.Adapter<DetailRecyclerViewAdapter.Holder>() {

    constructor(context: Context?, items: ArrayList<WordExampleSentencesBean>, word: String) : this(word, items)

    var isShowLevel = true
    var level = "all"

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val sentence: TextView = view.findViewById(android.R.id.text1)
        val translation: TextView = view.findViewById(android.R.id.text2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.sentence.text = item.sentence
        holder.translation.text = if (isShowLevel) item.translation + "  " + item.level else item.translation
    }
}
