/*
 * Value holder pairing a section title with its listening content items.
 */
package app.listening.ui

import com.quasalor.listening.net.bean.ListeningContentBean

data class ListeningSection(
    val title: String,
    val items: List<ListeningContentBean>,
)
