/*
 * Shows a consent dialog that cannot be closed by tapping outside it. Its message links to the
 * user agreement and the privacy policy, and it reports the user's choice through a
 * ConfirmCallback. onCreate makes this dialog the click listener of all three views, and onClick
 * handles only the two buttons. Agreeing initializes the SDKs and stores the consent flag when
 * PrivacyPrefs says consent is still missing.
 */
package app.welcome

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.lorvato.renviro.R
import com.lorvato.renviro.RenviRoApp
import com.lorvato.renviro.utils.PrivacyPrefs
import display.ScreenUtil

class ConfirmDialog(context: Context,val listener:ConfirmCallback) : Dialog(context),View.OnClickListener {

    lateinit var messageView : TextView
    lateinit var backView : TextView
    lateinit var confirmButton : Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.welcome_module_dialog_confirm)
        setCanceledOnTouchOutside(false)
        if(window!=null){
            window?.setBackgroundDrawable(null)
            // The width is 90% of the screen, so a 1080 px screen gives 972 px, and the height
            // wraps the content.
            window?.setLayout((ScreenUtil.getScreenWidth(context)*0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        messageView = findViewById(R.id.message_view)
        messageView.setOnClickListener(this)
        backView = findViewById(R.id.button_back)
        backView.setOnClickListener(this)
        confirmButton = findViewById(R.id.button_confirm)
        confirmButton.setOnClickListener(this)
        val text = "为了更好保障你的合法权益，请阅读并同意《用户使用协议》和《隐私政策》。"
        val spannableString = SpannableString(text)
        // The offsets index the literal text, end exclusive: 19 to 27 is the first bracketed title
        // and 28 to 34 is the second. Any edit to the sentence means recounting them.
        spannableString.setSpan(UserAgreementSpan(this),19,27,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(PrivacyPolicySpan(this),28,34,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        messageView.text = spannableString
        // The spans only receive taps when LinkMovementMethod is set; taps on the message outside
        // a span match neither id in onClick.
        messageView.movementMethod = LinkMovementMethod.getInstance()
        confirmButton.text = "同意并登录"
        backView.text = "不同意"
    }

    override fun onClick(v: View) {
        if(v.id == R.id.button_confirm){
            // Disabling both buttons stops a second tap from reporting the result twice before
            // dismiss takes effect.
            confirmButton.isEnabled = false
            backView.isEnabled = false
            // SDK initialization and the FIRST_CONFIRM_PRIVACY write both run only while
            // PrivacyPrefs still reports no confirmation.
            if(!PrivacyPrefs.isPrivacyConfirmed(context)){
                RenviRoApp.SdkInitializer.initSdks(RenviRoApp.instance)
                val sp: SharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE)
                sp.edit().putBoolean("FIRST_CONFIRM_PRIVACY",true).apply()
            }
            listener.onResult(true)
            dismiss()
        }
        if(v.id == R.id.button_back){
            dismiss()
            listener.onResult(false)
        }
    }

    interface ConfirmCallback{
        fun onResult(result:Boolean)
    }
}
