/*
 * Runs a two-screen privacy consent flow for SplashActivity. The step field picks the screen: 0
 * shows the full agreement notice, and 1 shows a refusal notice that offers a basic mode. The back
 * button switches between the two screens and rewrites the message and both button labels each
 * time. The confirm button ends the flow: on screen 0 it stores the consent flag and reports true
 * to the activity, and on screen 1 it sets the basic-mode flag and reports false. hostActivity
 * must be assigned before the dialog is first shown, because onCreate copies it.
 */
package app.welcome

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.lorvato.renviro.R
import com.lorvato.renviro.module.welcome.activity.SplashActivity
import com.lorvato.renviro.web.ActivityWebView
import config.AppUrls
import display.ScreenUtil
import session.BasicModeChecker

class PrivacyDialog(context: Context) : Dialog(context),View.OnClickListener {

    var step = 0 //0 首次协议弹窗 1 取消协议弹窗
    lateinit var messageView : TextView
    lateinit var backView : TextView
    lateinit var confirmButton : Button
    lateinit var activity: SplashActivity
    /**
     * The caller sets this; if it was never assigned, reading it in onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var hostActivity: SplashActivity



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.welcome_module_dialog_privacy)
        setCanceledOnTouchOutside(false)
        if(window!=null){
            window?.setBackgroundDrawable(null)
            // The integer math multiplies before it divides, so a 1080x2400 screen gives a
            // 1044x1680 window.
            window?.setLayout(ScreenUtil.getScreenWidth(context) *29/30, ScreenUtil.getScreenHeight(context)*7/10)
        }
        messageView = findViewById(R.id.message_view)
        messageView.setOnClickListener(this)
        backView = findViewById(R.id.button_back)
        backView.setOnClickListener(this)
        confirmButton = findViewById(R.id.button_confirm)
        confirmButton.setOnClickListener(this)
        activity = hostActivity
        showAgreementText()
    }

    /**
     * This also restores screen 0 from the refusal screen, which is why it resets both button
     * labels as well as the message.
     */
    private fun showAgreementText(){
        val text = "欢迎使用词根单词！亲您阅读并同意《隐私政策》及《用户使用协议》，特向您说明如下：\n" +
                "\n" +
                "1.为了保障您的账户安全、识别账户异常状态、防作弊等目的，我们将收集您所使用的设备相关信息；\n" +
                "\n" +
                "2.为了确保会员交易功能的实现，我们将收集您的软件列表信息用以调用微信支付及支付宝支付；\n" +
                "\n" +
                "3.为了学习功能的正常使用，我们需要在您的收集存储您的学习数据，因此需您提供存储权限，但我们不会主动读取您的数据；\n" +
                "\n" +
                "4.我们需要判断您的本地来电状态，防止程序声音干扰来电，因此申请使用您的电话权限；\n" +
                "\n" +
                "5.您可以在系统中撤回授权，我们也会提供注销账户的方式，请注意注销账户会删除所有您储存在服务器上的数据，但储存在您手机内的学习数据不会被删除，如果不需要保留，卸载软件，或清除数据即可销毁这些数据；\n" +
                "\n"
        val spannableString = SpannableString(text)
        // The offsets count characters of the text, end exclusive: 23 to 31 is the second
        // bracketed title and opens the user agreement, while 16 to 22 in the span below is the
        // first title and opens the privacy policy.
        spannableString.setSpan(object : ClickableSpan(){
            override fun onClick(p0: View) {
                ActivityWebView.start(context, "用户使用协议", AppUrls.USER_AGREEMENT)
            }

            override fun updateDrawState(ds: TextPaint) {
                // Setting the color and fake bold without calling super replaces the default
                // underlined link style.
                ds.color = context.resources.getColor(R.color.app_green)
                ds.isFakeBoldText = true
            }
        },23,31,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(object : ClickableSpan(){
            override fun onClick(p0: View) {
                ActivityWebView.start(context, "隐私政策", AppUrls.PRIVACY_AGREEMENT)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = context.resources.getColor(R.color.app_green)
                ds.isFakeBoldText = true
            }
        },16,22,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        messageView.text = spannableString
        messageView.movementMethod = LinkMovementMethod.getInstance()
        confirmButton.text = "同意并继续"
        backView.text = "不同意"
    }

    override fun onClick(v: View) {
        if(v.id == R.id.button_confirm){
            // Both buttons stay disabled because every confirm branch dismisses the dialog right
            // after.
            confirmButton.isEnabled = false
            backView.isEnabled = false
            if(step == 1){
                // Choosing basic mode records app_in_basic_mode in BasicModeChecker.defaultStore
                // and reports the agreement as refused.
                BasicModeChecker.defaultStore.putBoolean("app_in_basic_mode", true)
                activity.onAgreementResult(false)
                dismiss()
            }else{
                // This is the same config preference key that ConfirmDialog writes on consent.
                val sp: SharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE)
                sp.edit().putBoolean("FIRST_CONFIRM_PRIVACY", true).apply()
                activity.onAgreementResult(true)
                dismiss()
            }
        }
        if(v.id == R.id.button_back){
            if(step == 1){
                // Pressing back on the refusal screen returns to screen 0 with the original text
                // and labels.
                step = 0
                showAgreementText()
            }else{
                step = 1
                val text = "由于您不同意《用户使用协议》与《隐私政策》，我们不会收集和使用您的个人信息和敏感权限。\n" +
                        "点击进入基础体验模式后您将进入基础体验模式，该模式下您仅能进行词典查词、浏览词根树等基础功能，为确保基础模式能正常运行我们会获取必要的权限与信息。"
                val spannableString = SpannableString(text)
                // Offsets 6 to 14 and 15 to 21, end exclusive, mark the two bracketed titles in
                // this sentence.
                spannableString.setSpan(UserAgreementSpan(this),6,14,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(PrivacyPolicySpan(this),15,21,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                messageView.text = spannableString
                messageView.movementMethod = LinkMovementMethod.getInstance()
                confirmButton.text = "进入基础体验模式"
                backView.text = "返回上一步"
            }
        }

    }

}
