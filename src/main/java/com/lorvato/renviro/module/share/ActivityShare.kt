/*
 * Builds a shareable study card: the local database fills in today's date and the learned counts,
 * then a network call fills in the word, its pronunciation and meaning, and the cover and QR
 * images. initView wires the click handlers and the permission launcher, and setupListeners starts
 * the data load in lifecycleScope. The card view is captured into the bitmap field the first time
 * any share or save action runs. WeChat sharing, both QQ paths and the gallery save all reuse that
 * first capture. Saving checks the storage or media permission first, and if it is missing, a
 * dialog sends the user to the app settings.
 */
package com.lorvato.renviro.module.share

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View

import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.quasalor.common.base.VBBaseActivity
import com.quasalor.http.ktx.requestNetResult
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.lorvato.renviro.R
import com.lorvato.renviro.database.helpers.new_.AllBookGetter
import com.lorvato.renviro.databinding.ShareModuleActivityShareBinding
import com.lorvato.renviro.manager.DictVoiceManager
import com.lorvato.renviro.module.details.MultiActionClickListener
import com.lorvato.renviro.utils.BitmapUtils

import app.api.WordApi
import app.dialog.ConfirmDialog
import app.view.loadInto
import transformation.ShareCoverTransformation

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ActivityShare: VBBaseActivity<ShareModuleActivityShareBinding>(), View.OnClickListener {
    /**
     * Registered in initView. Its callback calls saveImageToGallery only when the user grants the
     * requested permission.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<String>

    override fun createBinding(inflater: LayoutInflater): ShareModuleActivityShareBinding {
        return ShareModuleActivityShareBinding.inflate(inflater)
    }

    /**
     * The local counts and date are set before the network call, so they show even when the
     * request fails. The word fields and images change only on success.
     */
    suspend fun dataFromLocal() {
        val maxLearnedDayCount = AllBookGetter.maxLearnedDayCount(this@ActivityShare)
        val allTodayLearnCount = AllBookGetter.allTodayLearnCount(this@ActivityShare)
        // Formats the year, month and day with Chinese unit characters, with the month and day
        // padded to two digits.
        val format = SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())
        val currentTimeMillis = System.currentTimeMillis()
        val dateString = format.format(currentTimeMillis)
        binding.shareCard.run {
            seventhText.text = dateString
            sixthText.text = allTodayLearnCount.toString()
            thirdText.text = maxLearnedDayCount.toString()
        }
        // The result is either a success or a failure, so exactly one of the onSuccess block and
        // the exceptionOrNull branch below runs.
        val result = requestNetResult { WordApi.getApi().getSharePageConfig() }
        result.onSuccess {
            binding.shareCard.run {
                fifthText.text = it.word
                fourthText.run {
                    // GONE rather than INVISIBLE, so an empty structure takes no space in the card
                    // layout.
                    val hasStructure = it.structure.isNotEmpty()
                    visibility = if (hasStructure) View.VISIBLE else View.GONE
                    text = it.structure
                }
                firstText.text = it.explanation
            }
            val text = SpannableStringBuilder()
            val audioPlayType = DictVoiceManager.getAudioPlayType()
            // A play type of 1 selects the US pronunciation. A type of 2 or any other value falls
            // back to the UK pronunciation.
            when(audioPlayType){
                1 -> text.append(it.us)
                2 -> text.append(it.uk)
                else -> text.append(it.uk)
            }
            // Two spaces separate the pronunciation from the translation. The builder is then
            // copied into an immutable SpannedString.
            text.append("  ").append(it.translation)
            binding.shareCard.secondText.text= SpannedString(text)


            // The placeholder QR image shows until the remote image arrives. DiskCacheStrategy.ALL
            // caches both the source and the transformed result.
            Glide.with(this@ActivityShare)
                // 加载目标图片资源
                .load(it.qrCode)
                .transition(DrawableTransitionOptions.withCrossFade())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.share_module_qr_code_default)
                .into(binding.shareCard.secondImage)

            Glide.with(this@ActivityShare)
                // 加载目标图片资源
                .load(it.cover)
                .transition(DrawableTransitionOptions.withCrossFade())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.share_module_share_default_cover)
                .into(binding.shareCard.firstImage)

            // The background reuses the same cover URL. It applies ShareCoverTransformation and
            // then CenterCrop, in that order.
            binding.backgroundImage.loadInto(it.cover) { builder ->
                builder.transition(DrawableTransitionOptions.withCrossFade())
                    .transform(ShareCoverTransformation(0), CenterCrop())
            }
        }


        // On failure, only the card cover gets a default background. The text fields keep whatever
        // the layout defines.
        if (result.exceptionOrNull() != null) {
            binding.shareCard.run {
                firstImage.setBackgroundResource(R.drawable.share_module_share_default_cover)
            }
        }
    }



    override fun setupListeners() {
        // Launched in lifecycleScope, so the load is cancelled if the activity is destroyed before
        // it finishes.
        lifecycleScope.launch {
            dataFromLocal()
        }
    }

    override fun initView() {

        // Edge-to-edge is enabled in onCreate, so this listener pads the top layout by the status
        // bar height to keep it clear of the bar.
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.linearLayout, WindowInsetsPaddingListener()
        )

        binding.firstText.text="分享"
        binding.firstImage.setOnClickListener(MultiActionClickListener(this, 2))
        // The RequestPermission contract delivers true only when the user grants the single
        // permission passed to launch.
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
                if (isGranted) {
                    saveImageToGallery()
                }
            }
        // All of these views route to this activity's onClick, which picks the action by view id.
        binding.shareCard.secondImage.setOnClickListener(this)
        binding. thirdIcon.setOnClickListener(this)
        binding. secondIcon.setOnClickListener(this)
        binding. fourthIcon.setOnClickListener(this)
        binding. fifthIcon.setOnClickListener(this)
        binding. firstIcon.setOnClickListener(this)

    }


    /**
     * Capture of the card view, shared by every share and save action. It is filled on first use
     * and never refreshed afterwards.
     */
    private var bitmap: Bitmap? = null



    /**
     * A type of 2 targets the WeChat timeline. A type of 1 or any other value targets a chat
     * session.
     */
    private fun shareImage(type: Int) {
        if (bitmap == null) {
            bitmap = BitmapUtils.viewToBitmap(this@ActivityShare.findViewById(R.id.cardView))
        }
        val api =
            WXAPIFactory.createWXAPI(this@ActivityShare, "YOUR_WECHAT_APP_ID")
        val imgObj = WXImageObject(bitmap!!)
        val msg = WXMediaMessage()
        msg.mediaObject = imgObj
        val req = SendMessageToWX.Req()
        // The current time in milliseconds gives each request its own transaction string.
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        when (type) {
            1 -> req.scene = SendMessageToWX.Req.WXSceneSession
            2 -> req.scene = SendMessageToWX.Req.WXSceneTimeline
            else -> req.scene = SendMessageToWX.Req.WXSceneSession
        }
        req.userOpenId = "YOUR_WECHAT_APP_ID"
        api.sendReq(req)
    }

    override fun onClick(v: View) {
        when (v.id) {
             R.id.thirdIcon-> {
                // 朋友圈
                 shareImage(2)

            }
            R.id.secondIcon-> {
                // 微信好友
                shareImage(1)
            }
            // The two QQ branches differ only in the callback object passed to saveBitmap, one
            // with the app name and one without.
            R.id.fourthIcon -> {
                // qq 带应用名称
                 if (bitmap==null){
                     bitmap =BitmapUtils.viewToBitmap(this@ActivityShare.findViewById(R.id.cardView))
                 }
                BitmapUtils.saveBitmap(this@ActivityShare, bitmap, QqShareWithAppName(this@ActivityShare))
            }
              R.id.fifthIcon -> {
                  //QQ 不带应用名称
                  if (bitmap==null){
                      bitmap =BitmapUtils.viewToBitmap(this@ActivityShare.findViewById(R.id.cardView))
                  }
                  BitmapUtils.saveBitmap(this@ActivityShare, bitmap, QqShareWithoutAppName(this@ActivityShare))
            }
              R.id.firstIcon -> {
                  //保存图片
                  // 检查存储权限
                  val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                      Manifest.permission.READ_MEDIA_IMAGES
                  } else {
                      Manifest.permission.WRITE_EXTERNAL_STORAGE
                  }
                  val permissionCheck = ContextCompat.checkSelfPermission(this, permission)

                  if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                      if (bitmap==null){
                          bitmap =BitmapUtils.viewToBitmap(this@ActivityShare.findViewById(R.id.cardView))
                      }
                      // The save runs on a new thread, so the disk write stays off the main
                      // thread.
                      Thread(ThirdPartyShareUtil.saveImageToGalleryRunnable(this@ActivityShare,bitmap!!)).start()
                  } else {
                      // No runtime request is made here. The dialog's confirm button opens the app
                      // settings, where the user can grant the permission by hand.
                      if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                          ConfirmDialog.showDefault(
                              context = this,
                              title = "权限请求提示",
                              content = "本应用需要读取、写入外部存储权限来存储图片",
                              confirmText = "授权",
                              cancelText = "取消",
                              confirmClick = {
                                  openAppSettings()
                              }
                          )
                      }

                  }

            }

        }
    }

    /**
     * Opens this app's details page in the system settings.
     */
    @SuppressLint("QueryPermissionsNeeded")
    private fun openAppSettings() {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", packageName, null)
        }
        // The resolveActivity check skips startActivity when no activity can handle the intent,
        // which avoids ActivityNotFoundException.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    /**
     * Does the same work as the granted branch in onClick, but runs the runnable on Dispatchers.IO
     * inside lifecycleScope instead of on a raw thread.
     */
    private fun saveImageToGallery() {
        if (bitmap==null){
            bitmap =BitmapUtils.viewToBitmap(this@ActivityShare.findViewById(R.id.cardView))
        }
        val utilRun = ThirdPartyShareUtil.saveImageToGalleryRunnable(this@ActivityShare,bitmap!!)
        lifecycleScope.async(Dispatchers.IO){
            utilRun.run()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so the transparent, dark-styled system bars are set before
        // the content is laid out.
        enableEdgeToEdge(SystemBarStyle.dark(Color.TRANSPARENT))
        super.onCreate(savedInstanceState)
    }

    override fun isSystemBarStyled() = false
}
