/*
 * Text for one option row: a title, plus a subtitle that is empty by default.
 */
package app.dialog

data class OptionsData @JvmOverloads constructor(val title: String, val subTitle: String = "")
