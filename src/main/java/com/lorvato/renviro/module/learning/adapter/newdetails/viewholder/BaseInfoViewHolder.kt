package com.lorvato.renviro.module.learning.adapter.newdetails.viewholder

import androidx.compose.runtime.internal.StabilityInferred

// Has no item view, so creating this holder always fails.
@StabilityInferred(parameters = 0)
class BaseInfoViewHolder protected constructor() : DetailsItemBaseViewHolder(null!!)
