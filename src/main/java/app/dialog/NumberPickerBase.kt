package app.dialog

import android.app.Dialog
import android.content.Context

/**
 * Common base of the app's small centred dialogs (number picker, options list, loading) that build
 * their content in onCreate.
 */
open class NumberPickerBase(context: Context, themeResId: Int) : Dialog(context, themeResId)
