package moduleorder

import com.tencent.mmkv.MMKV

/**
 * The order of the word-details modules, kept in MMKV "details_page_storage" under "model_order"
 * as comma-joined storage keys (written by ModuleOrderMoveHandler). Module ids are the details
 * adapter's item types: 0 structure, 1 etymology, 2 exam points, 3 PIE tree, 4 example sentences.
 */
class ModuleOrderState {

    /** Stored modules first, in their stored order; modules missing from it follow in id order. */
    fun getModuleOrder(): List<Int> {
        val stored = MMKV.mmkvWithID("details_page_storage").decodeString("model_order", null)
        val order = stored?.split(",")?.map { KEYS.indexOf(it) }?.filter { it >= 0 }?.distinct()
            ?: emptyList()
        return order + KEYS.indices.filter { it !in order }
    }

    companion object {
        private val KEYS = listOf(
            "structure", "etymological_analysis", "exam_focus_summary", "pie_tree", "example_sentence"
        )
    }
}
