/*
 * One-button message dialog that shows an optional title and message. Its button runs the click
 * callback and then dismisses. The layout also has a second button, which is hidden. The texts and
 * the callback are constructor values read once in onCreate, which also fills titleView and
 * messageView.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quasalor.common.R

class MessageDialog @JvmOverloads constructor(
    context: Context,
    val title: String,
    val message: CharSequence,
    val positiveButtonText: String,
    val click: () -> Unit
) :
    Dialog(context, R.style.RW_AlertDialog) {

    /**
     * Both stay null until onCreate runs.
     */
    var titleView: TextView? = null
    var messageView: TextView? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_alert)
        titleView = findViewById(R.id.title)
        messageView = findViewById(R.id.text)
        // An empty message hides the view. The ?.let skips this step when findViewById finds no
        // such view.
        messageView?.let {
            it.text = message
            it.visibility = if (message.isNotEmpty()) View.VISIBLE else View.GONE
        }
        titleView?.let {
            it.text = title
            it.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        }
        val button = findViewById<TextView>(R.id.button)
        button.text = positiveButtonText
        button.setOnClickListener {
            click()
            dismiss()
        }
        // The !! throws if the layout has no tv_second_button. The button is hidden, so only one
        // button shows.
        val secondButton = findViewById<TextView>(R.id.tv_second_button)!!
        secondButton.visibility = View.GONE
        secondButton.setOnClickListener {
        }
    }

    /**
     * Sizes the window to full width, with the height fitting the content.
     */
    override fun onStart() {
        super.onStart()
        val window = window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }


    companion object Factory {
        @JvmStatic
        @JvmOverloads
        fun show(
            context: Context,
            title: String,
            message: CharSequence,
            positiveButtonText: String,
            click: () -> Unit,
        ): MessageDialog {
            val dialog = MessageDialog(context, title, message, positiveButtonText, click)
            dialog.show()
            return dialog
        }

        /**
         * Passes an empty title, which onCreate turns into a hidden title view, and a no-op click.
         */
        fun showDefault(
            context: Context,
            message: String,
            buttonText: String = context.getString(R.string.ok)
        ) {
            show(context, "", message, buttonText, {})
        }
    }
}
