package finish

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import com.lorvato.renviro.databinding.DialogTodayTagetFinishBinding
import com.quasalor.common.R

/** Shown when the day's task has reached its FINISH stage; a tap closes it. */
class FinishDialog(activity: Activity) : Dialog(activity, R.style.RW_AlertDialog) {

    private val binding = DialogTodayTagetFinishBinding.inflate(activity.layoutInflater, null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.messageText.text = "今日任务已完成，明天再来吧～"
        binding.root.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
