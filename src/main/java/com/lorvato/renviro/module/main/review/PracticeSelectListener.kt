/*
 * Toggles a practice row's check icon and records the selection on the matching list item.
 */
package com.lorvato.renviro.module.main.review

import android.view.View

class PracticeSelectListener (private val viewHolder: PracticeDialog.PracticeDialogRecyclerViewAdapter.PracticeViewHolder, private val adapter: PracticeDialog.PracticeDialogRecyclerViewAdapter) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val isSelected = viewHolder.checkIcon.isSelected
        viewHolder.checkIcon.setSelected(!isSelected)
        // Views without a tag only flip the icon, and a tag is the item's index in
        // wordInfoListWithTags.
        if (v.tag != null) {
            adapter.wordInfoListWithTags[v.tag as Int].chosen_status = v.isSelected
        }
    }
}
