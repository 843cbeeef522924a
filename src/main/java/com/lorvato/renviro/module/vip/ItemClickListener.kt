package com.lorvato.renviro.module.vip

import com.quasalor.http.bean.member.ProductBean
import minomex.MinoMexItem

/**
 * Type 0 expects a ProductBean.Product; any other type expects an MinoMexItem.MeaningItem.
 */
class ItemClickListener(private val type: Int) : (Any) -> Unit {

    override fun invoke(p1: Any) {

        // No-op callback; only checks the argument type
        when (type) {
            0 -> (p1 as ProductBean.Product)
            else -> (p1 as MinoMexItem.MeaningItem)
        }

    }

}
