/*
 * Drag-move handler for the module order dialog. It swaps the two dragged entries in
 * dialog.moduleList and tells the adapter that the item moved. It then saves the whole order to
 * MMKV, so the order is stored after every move.
 */
package com.lorvato.renviro.module.details

import androidx.recyclerview.widget.RecyclerView
import com.tencent.mmkv.MMKV

class ModuleOrderMoveHandler(
    val dialog: DetailsModulesOrderDialog
) : (Any?, Any?) -> Unit {

    override fun invoke(v1: Any?, v2: Any?) {
        val holder = v1 as RecyclerView.ViewHolder
        val targetHolder = v2 as RecyclerView.ViewHolder
        val from = holder.absoluteAdapterPosition
        val to = targetHolder.absoluteAdapterPosition

        // The swap must come before notifyItemMoved, so the adapter reads the updated list at
        // positions from and to.
        java.util.Collections.swap(dialog.moduleList, from, to)
        dialog.binding.modulesList.adapter?.notifyItemMoved(from, to)

        // Module titles are stored by their storage keys; unknown titles are skipped.
        val keyOrder = dialog.moduleList.map {
            when (it) {
                "\u540c\u6e90\u8bcd\u6c47" -> "pie_tree"
                "\u5355\u8bcd\u4f8b\u53e5" -> "example_sentence"
                "\u57fa\u7840\u4fe1\u606f" -> "base_info"
                "\u6784\u8bcd\u539f\u7406" -> "structure"
                "\u8003\u70b9\u603b\u7ed3" -> "exam_focus_summary"
                "\u8bcd\u6e90\u8bcd\u6839" -> "etymological_analysis"
                else -> null
            }
        }.filterNotNull()

        // The keys are joined with commas under model_order; for example, titles that map to
        // pie_tree and then base_info are stored as "pie_tree,base_info".
        MMKV.mmkvWithID("details_page_storage")
            .encode("model_order", keyOrder.joinToString(","))
    }
}
