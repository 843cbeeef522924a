package com.lorvato.renviro.module.vocabulary

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lorvato.renviro.databinding.ItemWordListBinding
import com.lorvato.renviro.databinding.WordListClassification1Binding
import view.getInflater

/**
 * Type 0 inflates a word-list row and any other type the classification row.
 */
class BindingFactory(private val type: Int) : (ViewGroup) -> ViewBinding {

    override fun invoke(p1: ViewGroup): ViewBinding {
        val binding = when (type) {
            0 -> {
                val inflater = getInflater(p1)
                // attachToRoot is false so the RecyclerView can attach the view itself.
                ItemWordListBinding.inflate(inflater, p1, false)
            }

            else -> {
                val inflater = getInflater(p1)
                WordListClassification1Binding.inflate(inflater, p1, false)
            }
        }
        return binding
    }
}
