/*
 * Opens NewMeaningDialog for a tapped meaning item, using meanings the view model has already
 * cached for the current word and target. If no cached list exists for that key, nothing is shown.
 */
package com.lorvato.renviro.module.details

import androidx.core.os.bundleOf
import com.lorvato.renviro.module.learning.dialog.NewMeaningDialog
import minomex.MinoMexItem

class MeaningResultHandler(
    private val owner: FragmentNewDetails
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        val bean = value as MinoMexItem.MeaningItem
        val self = owner
        val model = self.viewModel
        val word = self.itemData.word
        val target = self.viewModel.target
        // Cache key is word and target joined by "_", so word run with target x looks up "run_x";
        // a miss returns null and the method ends without showing a dialog.
        val cachedList = model.meaningsCache[word + "_" + target]
        if (cachedList != null) {
            val activity = self.requireActivity()
            val meaningDialog = NewMeaningDialog()
            // The cached list, the tapped meaning and the word are passed to the dialog under
            // these keys.
            meaningDialog.arguments = bundleOf(
                "list" to cachedList,
                "bean" to bean.meaning,
                "word" to self.itemData.word
            )
            meaningDialog.show(activity.supportFragmentManager, "MeaningDialog")
        }
    }
}
