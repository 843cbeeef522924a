/*
 * Shows a full-screen, non-cancelable dialog whose title, content and buttons come from one of two
 * server beans, picked by the sealed State given to the constructor. onCreate inflates the binding
 * and first wires the second button and the close icon, which both states share. It then branches
 * on the state to fill the texts and give the first button its listener. onStart runs later, once
 * the window exists, and makes that window transparent and full-size.
 */
package garritor

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.view.layoutInflater
import app.view.setHighlightedText
import com.quasalor.listening.R
import com.quasalor.listening.activity.DialogClickListener
import com.quasalor.listening.activity.ListeningOptionClickListener
import com.quasalor.listening.activity.SelectionClickListener
import com.quasalor.listening.databinding.DialogGarriTorBinding
import com.quasalor.listening.net.server.ListeningStatus
import com.quasalor.listening.net.server.ListeningUnlock
import com.lorvato.renviro.module.details.UnitReturnAction
import com.lorvato.renviro.module.details.UnitReturnAltAction

class GarriTorDialog(context: Context, val state: State) : Dialog(context) {

    companion object {
        const val NONE = 0
    }



    var onAction: () -> Unit = UnitReturnAction(1)
    var onVipAction: () -> Unit = UnitReturnAltAction(1)
    lateinit var binding: DialogGarriTorBinding


    /**
     * The binding is assigned here, so touching the lateinit binding before the dialog is created
     * throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back key and outside touches will not dismiss the dialog, so it can only be closed
        // through its own views.
        setCancelable(false)
        binding = DialogGarriTorBinding.inflate(context.layoutInflater)
        setContentView(binding.root)

        binding.tvBt2.setOnClickListener(DialogClickListener(this, 3))
        binding.ivCancel.setOnClickListener(ListeningOptionClickListener(this, 3))

        // The when has no else branch, so a new State subclass will not compile until it gets its
        // own branch here.
        when (val s = state) {
            is State.Normal -> {
                val freeCount = s.bean.freeCount
                val dialog = s.bean.dialog
                val content = dialog.content
                val bt1 = dialog.bt
                val bt2 = dialog.vipBt
                val title = dialog.title
                binding.tvTitle.text = title
                binding.tvBt1.text = bt1
                binding.tvBt2.text = bt2
                // Both branches highlight the content in the same tips colour, whatever its
                // source.
                binding.tvContent.setHighlightedText(content, context.getColor(R.color.listening_count_tips_color))
                // The first button shows only while free uses remain; for example, freeCount 0
                // hides it.
                binding.tvBt1.visibility = if (freeCount > 0) View.VISIBLE else View.GONE
                binding.tvBt1.setOnClickListener(SelectionClickListener(this, 2))
            }

            is State.Unlock -> {
                val title = s.bean.title
                val content = s.bean.content
                val bt2 = s.bean.vipBt
                binding.tvTitle.text = title
                binding.tvContent.setHighlightedText(content, context.getColor(R.color.listening_count_tips_color))
                // In this branch the first button gets a fixed label instead of bean text, and its
                // visibility stays as the layout sets it.
                binding.tvBt1.text = "继续学习"
                binding.tvBt2.text = bt2
                binding.tvBt1.setOnClickListener(UnlockClickListener(this))
            }
        }
    }


    override fun onStart() {
        super.onStart()
        // The transparent background lets the layout draw its own backdrop, and MATCH_PARENT sizes
        // the window to the full screen.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }


    sealed class State {
        data class Normal(val bean: ListeningStatus) : State()
        data class Unlock(val bean: ListeningUnlock) : State()
    }


}
