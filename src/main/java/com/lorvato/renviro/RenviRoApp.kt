/*
 * Sets up process-wide state when the app starts. The companion's static block configures the
 * default pull-to-refresh views, and construction loads a native library. attachBaseContext
 * publishes the application instance and context, which onCreate relies on. onCreate then applies
 * the stored night mode, wires up connectivity tracking, initializes storage and injects the
 * application into singletons, runs a one-time data migration and checks the saved session.
 * Analytics, crash reporting and the OSS client start through SdkInitializer only when privacy
 * consent is recorded.
 */
package com.lorvato.renviro

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import config.AppInitializer
import config.AppUrls
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider
import com.baidu.mobstat.StatService
import com.quasalor.db.book.BookDBManager
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure
import com.lorvato.renviro.data.repo.WordDataRepository
import com.lorvato.renviro.manager.ActivityLifecycleTracker
import com.lorvato.renviro.manager.ActivityStack
import com.lorvato.renviro.manager.DictVoiceManager
import com.lorvato.renviro.utils.PrivacyPrefs
import app.log2.AppContextHolder
import app.log2.Logger
import app.log2.HexUtils
import org.greenrobot.eventbus.EventBus
import app.lifecycle.NativeLifecycleCallbacks
import app.network2.AppConfig
import app.network2.NetworkEvent
import app.network2.NetworkStateCallback
import oss.OssClientHolder
import prefs.ConfigPrefs
import session.UserSession
import app.storage.StudyConfigMigrator
import toast.ToastUtil
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import kotlin.jvm.JvmStatic
import timber.log.Timber
import org.litepal.LitePal

class RenviRoApp : Application() {

    companion object {
        @JvmStatic
        lateinit var instance: RenviRoApp

        /**
         * Runs once, when the companion is loaded, so every SmartRefreshLayout created later gets
         * a ClassicsHeader and a ClassicsFooter; the footer shows the REFRESH_FOOTER_NOTHING text
         * when there is no more data.
         */
        init {
            // 默认刷新头与加载尾
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
            ClassicsFooter.REFRESH_FOOTER_NOTHING = "没有更多啦~"
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
        }
    }

    init {
        // Runs when the Application object is constructed, before attachBaseContext or onCreate;
        // if the library is missing, loadLibrary throws UnsatisfiedLinkError during startup.
        System.loadLibrary("gfsx_core")
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // These are assigned here rather than in onCreate so that everything onCreate calls can
        // already reach them, starting with the preferences read through AppContextHolder.context.
        instance = this
        MultiDex.install(this)
        AppContextHolder.context = this
    }

    override fun onCreate() {
        super.onCreate()
        val sharedPreferences: SharedPreferences = AppContextHolder.context.getSharedPreferences("night_mode", MODE_PRIVATE)
        // Stored value 1 forces dark mode and 2 forces light mode; any other value, including the
        // default 0 when the key was never written, follows the system setting.
        val nightMode = when (sharedPreferences.getInt("night_mode", 0)) {
            1 -> {
                AppCompatDelegate.MODE_NIGHT_YES
            }

            2 -> {
                AppCompatDelegate.MODE_NIGHT_NO
            }

            else -> {
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        }
        AppCompatDelegate.setDefaultNightMode(nightMode)
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", "")
        AppInitializer.init()

        Timber.plant(Logger.NoOpTree())

        val connectivityManager = getSystemService(ConnectivityManager::class.java)
        AppConfig.connectivityManager = connectivityManager
        // The initial state depends only on whether an active network exists; later changes come
        // through NetworkStateCallback. The ?. calls skip all tracking when the service is null.
        AppConfig.isNetworkConnected = connectivityManager?.activeNetwork != null
        if (!AppConfig.isNetworkConnected) {
            EventBus.getDefault().post(NetworkEvent(false))
        }

        AppConfig.connectivityManager?.registerDefaultNetworkCallback(NetworkStateCallback())

        MMKV.initialize(this)
        LitePal.initialize(this)
        ToastUtil.context = this
        ConfigPrefs.prefs = getSharedPreferences("config", MODE_PRIVATE);
        DictVoiceManager.application = this
        BookDBManager.application = this
        val databaseFile: File = getDatabasePath("AppDataBase.db")
        // Migration runs only when the old database exists and the study_config.ok marker is
        // absent. The marker is created only after migrate returns normally, so after a thrown
        // exception is logged the migration is tried again on the next launch.
        if (databaseFile.exists()) {
            if (!File(filesDir, "study_config.ok").exists()) {
                try {
                    val migration = StudyConfigMigrator
                    migration.migrate(this)
                    File(filesDir, "study_config.ok").createNewFile()
                } catch (ex: Exception) {
                    Logger.logDebug("IAppDataBaseMigrate Exception：${ex}")
                }
            }
        }

        WordDataRepository.application = this
        registerActivityLifecycleCallbacks(NativeLifecycleCallbacks())
        // Both callbacks observe every activity; the tracker is given the shared ActivityStack
        // instance.
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker(ActivityStack.Holder.instance))

        //用户已同意隐私协议，初始话SDK
        if (PrivacyPrefs.isPrivacyConfirmed(this)) {
            SdkInitializer.initSdks(this)
        }

        // With no stored user, nothing happens here.
        UserSession.loadUser()?.let {
            if (it.token.isEmpty()) {
                //token为空自动登出
                UserSession.logout(true)
            }
        }
    }

    /**
     * SDK 初始化管理器
     */
    object SdkInitializer {

        /**
         * 初始化第三方SDK
         * 在用户同意隐私协议后调用
         */
        @JvmStatic
        fun initSdks(application: Application) {
            // 1. 友盟统计SDK
            UMConfigure.submitPolicyGrantResult(application, true)
            // Consent is reported to each SDK before it starts, here and again for StatService
            // below.
            UMConfigure.init(
                application,
                "YOUR_UMENG_APPKEY",
                "",
                UMConfigure.DEVICE_TYPE_PHONE,
                ""
            )

            // 2. Bugly 异常捕获
            CrashReport.initCrashReport(application, "YOUR_BUGLY_APPID", false)

            // 3. 百度统计SDK
            StatService.setAuthorizedState(application, true)
            StatService.start(application)

            // 4. 阿里云OSS SDK
            var previousClient = OssClientHolder.client

            // The provider obtains credentials from the STS URL. Each call of initSdks builds a
            // new OSSClient and replaces the one held in OssClientHolder.
            val credentialProvider = OSSAuthCredentialsProvider(AppUrls.ossStsUrl)
            val endPoint = AppUrls.OSS_ENDPOINT
            val conf = ClientConfiguration().apply {
                // 连接超时15秒
                connectionTimeout = 15 * 1000
                // socket超时15秒
                socketTimeout = 15 * 1000
                // 最大并发请求数5个
                maxConcurrentRequest = 5
                // 失败后最大重试次数2次
                maxErrorRetry = 2
                // An endpoint given as an IP (a local server) gets this Host header (the SDK sends the key as "//<key>").
                ipWithHeader = java.net.URI(endPoint).authority
            }
            OSSLog.disableLog()

            OssClientHolder.client = OSSClient(application.applicationContext, endPoint, credentialProvider, conf)

            // 计算安装包的 SHA-256
            val packageManager = application.packageManager
            val appInfo: ApplicationInfo? =
                packageManager.getPackageInfo(application.packageName, 0).applicationInfo
            val apkPath = appInfo?.sourceDir
            // Streams the installed APK at sourceDir through SHA-256 in 8192-byte chunks, so the
            // package is never held in memory at once. apkPath!! throws if applicationInfo or
            // sourceDir is null. The run block yields the 32-byte digest.
            val hashBytes = MessageDigest.getInstance("SHA-256").run {
                FileInputStream(File(apkPath!!)).use { fis ->
                    val buffer = ByteArray(8192)
                    var bytesRead: Int
                    while (fis.read(buffer).also { bytesRead = it } != -1) {
                        update(buffer, 0, bytesRead)
                    }
                }
                digest() // 直接返回字节数组
            }
            // The 32 digest bytes are turned into a string by HexUtils.toHex.
            val hashAsLatin1: String = HexUtils.toHex(hashBytes)

        }
    }
}
