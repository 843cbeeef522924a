/*
 * Click handler that ignores the clicked button and reads the fragment's firstButtonAction only at
 * click time.
 */
package com.lorvato.renviro.module.details

import androidx.appcompat.widget.AppCompatImageButton

class DetailsButtonClickHandler(
    val fragment: FragmentNewDetails
) : (AppCompatImageButton) -> Unit {
    override fun invoke(view: AppCompatImageButton) {
        fragment.firstButtonAction.invoke()
    }
}
