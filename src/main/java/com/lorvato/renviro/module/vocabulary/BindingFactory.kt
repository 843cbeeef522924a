/*
 * Inflates a row view binding into the given parent and picks the layout from the type fixed at
 * construction: 0 gives the word-list item, any other value gives the classification layout.
 */
package com.lorvato.renviro.module.vocabulary

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lorvato.renviro.databinding.ItemWordListBinding
import com.lorvato.renviro.databinding.WordListClassification1Binding
import app.view.inflater

class BindingFactory(private val type: Int) : (ViewGroup) -> ViewBinding {

    override fun invoke(p1: ViewGroup): ViewBinding {
        val binding = when (type) {
            0 -> {
                val inflater = p1.inflater
                // Passing false leaves attaching the view to the RecyclerView itself.
                ItemWordListBinding.inflate(inflater, p1, false)
            }

            else -> {
                val inflater = p1.inflater
                WordListClassification1Binding.inflate(inflater, p1, false)
            }
        }
        return binding
    }
}
