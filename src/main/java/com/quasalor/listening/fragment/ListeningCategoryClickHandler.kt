/*
 * Opens the category screen for a tapped listening category. It passes the category's id and name
 * as the "id" and "name" extras.
 */
package com.quasalor.listening.fragment

import android.content.Context
import android.content.Intent
import com.quasalor.listening.activity.ListeningCategoriesActivity
import com.quasalor.listening.net.bean.ListeningData

internal class ListeningCategoryClickHandler(
    val fragment: NavListeningFragment
) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        // The cast throws ClassCastException for any item that is not a ListeningData.Category,
        // null included.
        val category = item as ListeningData.Category
        val context: Context = fragment.requireContext()
        val intent = Intent(context, ListeningCategoriesActivity::class.java)
        intent.putExtra("id", category.id)
        intent.putExtra("name", category.name)
        context.startActivity(intent)
    }
}
