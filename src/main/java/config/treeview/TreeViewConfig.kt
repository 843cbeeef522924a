/*
 * Reads tree-view display settings from the MMKV instance tree_view_config, opening it by ID on
 * every call.
 */
package config.treeview

import com.tencent.mmkv.MMKV

/**
 * 类说明：树形视图的本地共享配置
 */
object TreeViewConfig {

    fun getMmkv() : MMKV {
        return MMKV.mmkvWithID("tree_view_config")
    }

    fun getViewType() : Int {
        // Defaults when unset are view type 1, only-target-words off and pie meaning shown.
        return getMmkv().decodeInt("view_type", 1)
    }

    fun isOnlyTargetWords() : Boolean {
        return getMmkv().decodeBool("is_only_target_words", false)
    }

    fun isShowPieMeaning(): Boolean {
        return getMmkv().decodeBool("is_show_pie_meaning", true)
    }


}
