/*
 * Shows an app update prompt with the version and description, and installs a downloaded APK. When
 * forceUpdate is set the first option is hidden. setCancelable(false) and the swallowed back key
 * mean that outside taps and the back key do not close the dialog. Dismissing it cancels any
 * stored download call. UpdateDownloadListener feeds progress into secondText and calls installApk
 * once the file arrives.
 */
package app.welcome

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.FileProvider
import com.quasalor.listening.activity.DialogClickListener
import com.quasalor.listening.activity.ListeningOptionClickListener
import com.lorvato.renviro.databinding.WelcomeModuleDialogUpdateBinding
import dialog.BaseBindingDialog
import toast.ToastUtil
import okhttp3.Call
import java.io.File

class UpdateDialog @JvmOverloads constructor(
    context: Context,
    val versionName:String,
    val updateDescription:String,
    val downloadUrl:String,
    val forceUpdate:Boolean
): BaseBindingDialog<WelcomeModuleDialogUpdateBinding>(context) {

    val appContext : Context = context
    var apkPath: String = ""

    var downloadCall: Call? = null

    override fun getHeightRatio(): Float {
        return 0.5F
    }

    override fun inflateBinding(inflater: LayoutInflater): WelcomeModuleDialogUpdateBinding {
        return WelcomeModuleDialogUpdateBinding.inflate(layoutInflater)
    }

    override fun applyWindowLayout() {
        super.applyWindowLayout()
        // Hiding firstText removes that option when the update is forced.
        binding.firstText.visibility = if(forceUpdate) View.GONE else View.VISIBLE
        setCancelable(false)
        binding.firstText.setOnClickListener(DialogClickListener(this, 2))
        binding.secondText.setOnClickListener(ListeningOptionClickListener(this, 2))
    }

    override fun initViews() {
        binding.fourthText.text = "发现新版本：${versionName}"
        binding.thirdText.text = updateDescription
    }



    fun installApk(file: File){
        if (!file.exists()) return

        val intent = Intent(Intent.ACTION_VIEW)
        try {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The content URI comes from the FileProvider whose authority is the package name plus
            // ".fileProvider", and the read-grant flag lets the installer open it.
            intent.setDataAndType(FileProvider.getUriForFile(appContext,"${appContext.packageName}.fileProvider",file),
                "application/vnd.android.package-archive" )

            // Without install permission, the user is sent to the unknown-sources settings screen
            // and the method returns. Installation is not retried here, but apkPath keeps the file
            // location.
            if(!appContext.packageManager.canRequestPackageInstalls()){
                //启动Activity去允许安装应用
                val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                // NEW_TASK lets the start succeed when appContext is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                appContext.startActivity(intent)
                return
            }
            // Checking for a handler first avoids ActivityNotFoundException; if none exists, a
            // toast says the installer can't be launched.
            if(appContext.packageManager.queryIntentActivities(intent, 0).isNotEmpty()){
                appContext.startActivity(intent)
            }else{
                ToastUtil.show("无法调起安装程序")
            }
        }catch (e: Throwable){
            e.printStackTrace()
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Cancels a download that is still running, if one was stored, after the dialog closes.
        downloadCall?.cancel()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            //屏蔽返回按钮
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
