/*
 * Bottom sheet that lists the playlist stored under playListId in PlayListStore and highlights
 * currentId. setupWindow builds the adapter, forwards row taps to the dialog's own onItemClick,
 * and scrolls the selected row into view. The casts of binding hold because createBinding inflates
 * DialogPlayListBinding.
 */
package com.quasalor.listening.playlist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.quasalor.common.base.dialog.BaseDraggableBottomSheetDialog
import com.quasalor.listening.databinding.DialogPlayListBinding
import com.quasalor.listening.net.bean.ListeningContentBean
import playlist.PlayListStore

class PlayListDialog(context: Context, val playListId: String, val currentId: String) : BaseDraggableBottomSheetDialog<ViewBinding>(context) {
  companion object {
    const val DEFAULT_VALUE = 0

  }

  var onItemClick: (ListeningContentBean) -> Any? = {}

  override fun setupWindow() {
    super.setupWindow()
    // An unknown playListId gives an empty list, so the sheet shows no rows and does not scroll.
    val list = PlayListStore.playLists[playListId] ?: emptyList()
    val viewBinding = binding as DialogPlayListBinding
    val adapter = PlayListAdapter(currentId, list)
    adapter.onItemClick = { onItemClick(it) }
    viewBinding.recyclerView.setAdapter(adapter)
    // Linear search for the first row matching currentId. A match at index 3 scrolls to position
    // 3, while no match leaves -1 and skips scrolling.
    var selectIndex = -1;
    for (index in list.indices) {
      val bean = list[index]
      if (bean.id == currentId) {
        selectIndex = index;
        break;
      }
    }
    if (selectIndex != -1) {
      (binding as DialogPlayListBinding).recyclerView.scrollToPosition(selectIndex)
    }
  }

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
    return DialogPlayListBinding.inflate(inflater)
  }
}
