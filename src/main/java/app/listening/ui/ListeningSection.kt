package app.listening.ui

import com.quasalor.listening.net.bean.ListeningContentBean

/**
 * Generated equals compares both the title and the full list element by element.
 */
data class Data(
    val title: String,
    val list: List<ListeningContentBean>,
)
