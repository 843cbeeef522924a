package com.lorvato.renviro.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * The inflater's result is cast to VB unchecked and its root becomes the item view.
 */
abstract class BaseViewHolder<VB:ViewBinding>(parentView:ViewGroup, val binding:VB
):RecyclerView.ViewHolder(binding.root) {

    // Inflates the binding from the parent view through the given factory
    @Suppress("UNCHECKED_CAST")
    constructor(parentView: ViewGroup, inflater: (ViewGroup) -> Any?) : this(parentView, inflater.invoke(parentView) as VB)
}
