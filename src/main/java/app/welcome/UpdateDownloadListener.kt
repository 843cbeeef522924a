package app.welcome

import download.FileDownloader
import java.io.File

/**
 * Routes download callbacks into the update dialog's secondText. It shows progress as a percentage
 * (42 shows "42%"), a failure message, or an install label once the file is saved, at which point
 * it records apkPath and starts installation.
 */
class UpdateDownloadListener(val dialog:UpdateDialog) : FileDownloader.DownloadListener {

    override fun onProgress(progress: Int) {
        dialog.binding.secondText.setText("$progress%")
    }

    override fun onFailure(e: java.lang.Exception) {
        // Makes the text tappable again after a failure.
        dialog.binding.secondText.isClickable = true
        dialog.binding.secondText.setText("下载失败")
    }

    override fun onComplete(file: File) {
        dialog.binding.secondText.setText("安装")
        dialog.apkPath = file.absolutePath
        dialog.installApk(file)
        dialog.binding.secondText.isClickable = true
    }

}
