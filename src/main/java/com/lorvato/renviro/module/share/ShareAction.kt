/*
 * Runs one of two actions when invoked as a plain function, chosen by mode. Mode 0 treats target
 * as an ActivityShare and asks it to request image-storage permission. Any other mode treats
 * target as a HelpFragment and opens the app's page in a market app.
 */
package com.lorvato.renviro.module.share

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.lorvato.renviro.module.setting.fragments.HelpFragment
import toast.ToastUtil

internal class ShareAction(private val target: Any, private val mode: Int) :
    () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException if mode and target type do not match.
                val activity: ActivityShare = target as ActivityShare
                // Android 13 (TIRAMISU) and later use READ_MEDIA_IMAGES, and older versions use
                // WRITE_EXTERNAL_STORAGE.
                val permission =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.WRITE_EXTERNAL_STORAGE
                activity.permissionLauncher.launch(permission)
            }
            else -> {
                val fragment: HelpFragment = target as HelpFragment
                // Only the market launch is guarded; a failed cast above still propagates.
                try {
                    // 获取应用包名
                    val packageName = fragment.requireActivity().packageName
                    // 跳转到应用市场
                    val uri = Uri.parse("market://details?id=$packageName")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    fragment.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtil.show(fragment.requireContext(), "跳转失败")
                }
            }
        }
    }
}
