/*
 * Item factory for the module order list. Kind 0 inflates an ItemDetailsModuleOrderBinding for the
 * given parent. Any other kind takes a Boolean and returns Unit.
 */
package com.lorvato.renviro.module.details

import android.view.ViewGroup
import com.quasalor.common.databinding.ItemDetailsModuleOrderBinding
import app.view.inflater

class ModuleOrderItemFactory(
    val kind: Int
) : (Any) -> Any {

    override fun invoke(v: Any): Any {
        when (kind) {
            0 -> {
                val parent = v as ViewGroup
                val inflater = parent.inflater
                // Passing false leaves the new view unattached, so the caller's list can add it
                // itself.
                val binding =
                    ItemDetailsModuleOrderBinding.inflate(
                        inflater,
                        parent, false
                    )
                return binding
            }

            else -> {
                val flag = v as Boolean
                return Unit
            }
        }
    }
}
