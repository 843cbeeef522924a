/*
 * Does one of two jobs chosen by kind: 0 shows the given String as a toast, and any other value
 * inflates a classification row for the given ViewGroup.
 */
package com.lorvato.renviro.module.book.fragment

import android.view.ViewGroup
import com.lorvato.renviro.databinding.WordListClassification2Binding
import toast.ToastUtil
import app.view.inflater

class ClassificationBinderLambda(
    val kind: Int
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        return when (kind) {
            0 -> {
                // kind == 0
                val error = value as String
                ToastUtil.show(error)
            }
            else -> {
                // kind == 1
                val root = value as ViewGroup
                // attachToRoot is false, so the caller must add the returned binding's root to a
                // parent itself.
                WordListClassification2Binding.inflate(root.inflater, root, false)
            }
        }
    }
}
