/*
 * Wraps every screen's content in a shared root layout that has a banner slot, and runs a banner
 * ad on the tree word list screen. Both setContentView overloads build the root with
 * createRootView and hand it to attachContentView. That method puts the content into realContent,
 * records it as containerView and installs the root. If banners are enabled and the user has not
 * paid, it then attaches a banner view kept in BannerCache under this activity's hashCode.
 * onDestroy destroys and removes that entry, so the cache holds one banner per live activity
 * instance. The companion helpers style the system bars and can show a static image banner.
 */
package com.lorvato.renviro.base

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import com.lorvato.renviro.R
import com.anythink.banner.api.ATBannerView
import com.bumptech.glide.Glide
import com.quasalor.http.bean.ADBean
import com.lorvato.renviro.module.data.TreeWordListActivity
import com.lorvato.renviro.utils.NetworkUtil
import c2.AdLoaderHolder
import session.UserSession
import app.log2.Logger
import display.ScreenUtil
import s1.BannerAdListener
import s1.BannerCache

open class BaseActivity : ThemedAppActivity() {
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Masking screenLayout leaves only the size class, where undefined is 0, small 1, normal
        // 2, large 3 and xlarge 4. Anything below large is locked to portrait: a normal phone (2 <
        // 3) is locked, while large and xlarge tablets keep rotating.
        if (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK <
            Configuration.SCREENLAYOUT_SIZE_LARGE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // The bar style is applied again in onConfigurationChanged, because the light or dark
        // choice follows night mode.
        applySystemBarStyle(this)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applySystemBarStyle(this);
    }

    override fun onDestroy() {
        // The key must match the hashCode used when the banner was cached in attachContentView.
        // The entry is removed even when no banner exists, before super.onDestroy runs.
        val hc = hashCode()
        val banners = BannerCache.banners
        val banner = banners[hc]
        Logger.logDebug("destroyBannerAD: $banner")
        if (banner != null) {
            banner.destroy()
        }
        banners.remove(hc)
        super.onDestroy()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
    }

    /**
     * Only screens for which this returns true get the banner; subclasses may override the check.
     */
    open fun isTreeWordListScreen(): Boolean {
        return this is TreeWordListActivity
    }

    override fun setContentView(child: View) {
        val root = createRootView()
        attachContentView(root, child)
    }

    final override fun setContentView(layoutResId: Int) {
        val root = createRootView()
        // Inflating with a null parent drops the layout root's own layout_ attributes.
        // realContent's defaults for added children apply instead.
        val container = LayoutInflater.from(this)
            .inflate(layoutResId, null, false)
        attachContentView(root, container)
    }

    /**
     * Order matters: bannerContainer can only be found after super.setContentView has installed
     * the root. containerView must be set before BannerAdListener receives it.
     */
    fun attachContentView(root: ViewGroup,v: View) {
        val realContent = root.findViewById<FrameLayout>(R.id.realContent)
        // 2️⃣ 把业务内容放进去
        realContent.addView(v)
        // 3️⃣ 保存实际内容 View
        containerView = v
        // 4️⃣ 设置根 View 给 Activity
        super.setContentView(root)
        if (isTreeWordListScreen()) {
            bannerContainer = findViewById(R.id.base_ad_banner_container)
            if (ADBean.BANNER) {
                // A null user or a null isPay counts as unpaid, so the ad still loads.
                val isAdFree = UserSession.isLoggedIn() && UserSession.loadUser()?.isPay == true
                if (isAdFree) return
                // This refresh action is handed to BannerAdListener; it clears the slot and
                // requests a new load through AdLoaderHolder.
                val loadAd: () -> Unit = {
                    bannerContainer.removeAllViews()
                    AdLoaderHolder.instance().loader().load(BannerRefreshCallback(this));
                }
                val banners = BannerCache.banners
                val hc = hashCode()
                // Reusing the cached view means a second setContentView on the same instance moves
                // one banner instead of creating another.
                var banner = banners[hc]
                if (banner == null) {
                    banner = ATBannerView(this)
                    banners[hc] = banner
                }
                banner.setPlacementId("YOUR_BANNER_PLACEMENT_ID")
                val laneParams = FrameLayout.LayoutParams(
                    ScreenUtil.getScreenWidth(this),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                banner.setLayoutParams(laneParams)
                banner.setBannerAdListener(
                    BannerAdListener(loadAd, banner,containerView)
                );
                bannerContainer.removeAllViews()
                (banner.parent as? ViewGroup)?.removeView(banner)
                bannerContainer.addView(banner)
                banner.loadAd()
                Logger.logDebug("Load")
            }
        }
    }

    /**
     * android.R.id.content is passed only so the inflated root gets proper layout params;
     * attachToRoot is false, so nothing is added yet.
     */
    fun createRootView(): ViewGroup {
        val rootContent = findViewById<ViewGroup>(android.R.id.content)
        val root = LayoutInflater.from(this).inflate(
            R.layout.layout_base_bannered,
            rootContent,
            false
        ) as ViewGroup
        root.setBackgroundColor(backgroundColor)
        return root
    }

    open val backgroundColor: Int
        get() = resources.getColor(R.color.white, this.theme)

    /**
     * containerView is set on every attachContentView call. bannerContainer is set only on the
     * tree word list screen, so it must not be read elsewhere before then.
     */
    lateinit var containerView: View
    lateinit var bannerContainer: FrameLayout
    val mainHandler = Handler(Looper.getMainLooper())
    var pdfBaseUrl = "https://app.example/h5/pdf/"
    var defaultBannerUrl = "file:///android_asset/banner.jpg";

    companion object {

        /**
         * Content is laid out behind the status bar, which is made fully transparent (0). In light
         * mode the light-status-bar flag gives dark icons on the white UI; the navigation bar is
         * set to white either way.
         */
        fun applySystemBarStyle(activity: BaseActivity) {
            val color = activity.getColor(R.color.white)
            val lightMode= !NetworkUtil.isNightMode(activity);
            val window = activity.window
            if (lightMode) {
                window.decorView.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE )
            }else{
                window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.statusBarColor=0;
            window.navigationBarColor=color;
        }
        val defaultValue = 0
        /**
         * Does nothing once the activity is destroyed. Otherwise it adds a full-width image into
         * bannerContainer, which must already be initialized, and loads defaultBannerUrl into it
         * with Glide. It then pads containerView's bottom by 250 px so the image does not cover
         * the content.
         */
        fun loadBannerImage(activity: BaseActivity) {
            if (activity.isDestroyed) return
            val banner = ImageView(activity)
            banner.setOnClickListener({
            })
            banner.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )

            activity.bannerContainer.addView(banner)
            Glide.with(activity)
                .asDrawable()
                .load(activity.defaultBannerUrl)
                .into(banner)
            activity.containerView.setPadding(
                0,
                0,
                0,
                250
            )

        }
    }
}
