/*
 * Shows the details of one word. The word comes from a single id, from an array of ids with a
 * position, or from a static list with a position. showWord fills the bound views, preferring a
 * translation found in ExtendedData.db. For users who are not paying, and when the banner flag is
 * on, it also requests a banner from whichever of three ad paths the "ad_type" preference selects.
 * Audio is downloaded into external storage and played once the download reports success. When a
 * native express ad fails, onError swaps in a fetched banner, which addImageView shows through
 * Glide.
 */
package com.lorvato.renviro.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kaijia.adsdk.Tools.Banner;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.lorvato.renviro.common.base.BaseActivity;
import com.quasalor.http.bean.ADBean;
import com.lorvato.renviro.common.bean.UserBean;
import com.lorvato.renviro.sqlite.R;
import com.lorvato.renviro.sqlite.bean.WordTable;
import com.lorvato.renviro.sqlite.utils.ExtendedDataBaseUtils;

import display.ScreenUtil;
import helper.app.common.util.DensityUtil;
import com.bumptech.glide.Glide;
import app.common.util.PrefUtils;
import app.words.core.common.ad.AdIds;
import ext.app.base.core.util.AudioDownloader;
import ext.app.base.core.util.AudioPlayer;
import com.zhy.http.okhttp.request.GetRequest;
import com.zhy.http.okhttp.request.RequestCall;
import prefs.ConfigPrefs;
import app.words.core.sqlite.databinding.WordDetailsBinding;
import app.words.core.ui.BackClickListener;
import app.words.core.ui.BannerAdListener;
import app.words.core.ui.BannerLoadListener;
import app.words.core.ui.CloseClickListener;
import app.words.core.ui.CollectClickListener;
import app.words.core.ui.DislikeCallback;
import app.words.core.ui.ExpressInteractionListener;
import app.words.core.ui.ImageClickListener;
import app.words.core.ui.NextWordListener;
import app.words.core.ui.PreviousWordListener;

import toast.ToastUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.litepal.LitePal;

public class WordDetailsActivity extends BaseActivity implements TTAdNative.NativeExpressAdListener
        , AudioDownloader.DownloadCallback {


    /**
     * Index into ids or wordList for the word on screen. It is read from the "position" extra.
     */
    public int position = 0;
    public int[] ids;
    /**
     * Static so that a list passed to startActivity reaches onCreate without going through the
     * Intent. The last caller's list wins, and onDestroy clears it while it is still this screen's.
     */
    public static List<WordTable> wordList;
    /** The static list as this screen found it on create. */
    private List<WordTable> openedList;
    /**
     * Set only when ad_type is 1. showWord uses it to request express banners, which arrive in
     * onNativeExpressAdLoad.
     */
    public TTAdNative adNative;
    public TTNativeExpressAd expressAd;
    public AdSlot adSlot2;
    /**
     * Delivers messages on the main thread and stops delivering them once this activity has been
     * garbage collected.
     */
    public final Handler handler = new MHandler(this);
    public AudioPlayer adHelper;

    public ExtendedDataBaseUtils extendedDb;
    /**
     * Passed to Glide as the image source in addImageView.
     */
    public String audioWord;
    public String audioFilePath;

    public Banner banner = null;
    public UnifiedBannerView bannerView;

    /**
     * The word last passed to showWord. It stays null if onCreate finds nothing to show.
     */
    public WordTable currentWord;

    public WordDetailsBinding binding;
    public ImageView imageView;

    /**
     * Single-word mode: onCreate sees a valid "id" and hides the previous and next buttons.
     */
    public static void startActivity(Context context, int id) {
        Intent intent = new Intent(context, WordDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, int[] ids, int position) {
        Intent intent = new Intent(context, WordDetailsActivity.class);
        intent.putExtra("ids", ids);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * Copies the words into a fresh static list instead of putting them in the Intent. With no
     * "id" and no "ids" extra, onCreate reads the word from this list at the given position.
     */
    public static void startActivity(Context context, ArrayList<WordTable> words, int position) {
        Intent intent = new Intent(context, WordDetailsActivity.class);
        wordList = new ArrayList<>();
        wordList.addAll(words);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured so that onDestroy can tell whether the static list is still the one this screen
        // opened with.
        openedList = wordList;


        // Opens the file at ExtendedDataBaseUtils' stored path, so
        // ExtendedDataBaseUtils.initialize must already have run.
        extendedDb = new ExtendedDataBaseUtils(activityContext);

        View rootView = getLayoutInflater().inflate(R.layout.sqlite_activity_word_details, null, false);
        // views are looked up in order; the first missing one aborts with its resource name
        Button backButton = requireView(rootView, R.id.back);
        FrameLayout bannerLayout = requireView(rootView, R.id.banner);
        ImageView collectView = requireView(rootView, R.id.collect);
        TextView exampleView = requireView(rootView, R.id.example);
        TextView exampleTranslationView = requireView(rootView, R.id.exampleTranslation);
        TextView explainView = requireView(rootView, R.id.explain);
        LinearLayout linearLayout2 = requireView(rootView, R.id.linearLayout2);
        TextView meaningView = requireView(rootView, R.id.meaning);
        Button nextButton = requireView(rootView, R.id.next);
        Button previousButton = requireView(rootView, R.id.previous);
        TextView soundMarkView = requireView(rootView, R.id.soundMarkTv);
        TextView structureView = requireView(rootView, R.id.structure);
        TextView textView1 = requireView(rootView, R.id.textView1);
        TextView textView2 = requireView(rootView, R.id.textView2);
        View view1 = requireView(rootView, R.id.view1);
        View view2 = requireView(rootView, R.id.view2);
        ImageView voiceView = requireView(rootView, R.id.voice);
        TextView wordTranslationView = requireView(rootView, R.id.wordTranslation);
        TextView wordView = requireView(rootView, R.id.wordTv);
        ConstraintLayout root = (ConstraintLayout) rootView;
        // The arguments follow the order of WordDetailsBinding's constructor, and every view
        // passed has already been checked to be non-null.
        binding = new WordDetailsBinding(root, backButton, bannerLayout, collectView, exampleView,
                exampleTranslationView, explainView, linearLayout2, meaningView, nextButton, previousButton,
                soundMarkView, structureView, textView1, textView2, view1, view2, voiceView,
                wordTranslationView, wordView);
        setContentView(root);

        adHelper = new AudioPlayer();
        // Ads are set up only when the global banner flag is on and there is no user or the user
        // has not paid.
        if (ADBean.BANNER) {
            UserBean.AppUserBean userBean = PrefUtils.getUser();
            if (userBean == null || !userBean.isPay()) {//非Vip显示广告
                //广告渠道
                binding.banner.removeAllViews();
                // ad_type defaults to 0, and a value outside 0 to 2 sets up no ad at all. Cases 0
                // and 1 only prepare here, and showWord does the actual loading.
                switch (ConfigPrefs.prefs.getInt("ad_type", 0)) {
                    case 0:
                        String bannerId = ConfigPrefs.prefs.getString("bannerId", AdIds.defaultBannerId);
                        // bannerListener is a field initializer, so it already exists when it is
                        // passed in here.
                        bannerView = new UnifiedBannerView(this, bannerId, bannerListener);
                        binding.banner.addView(bannerView);
                        break;
                    case 1:
                        adNative = TTAdSdk.getAdManager().createAdNative(this);
                        adSlot2 = new AdSlot.Builder()
                                .setCodeId("YOUR_CSJ_BANNER_CODE_ID")
                                .setSupportDeepLink(true)
                                .setSplashButtonType(2)
                                .setDownloadType(1)
                                .setAdCount(1)
                                .setExpressViewAcceptedSize((int) (ScreenUtil.getScreenWidth(this) / getResources().getDisplayMetrics().density + 0.5f), 75)
                                .setImageAcceptedSize(640, 100).build();
                        break;
                    case 2:
                        banner = new Banner(this, "YOUR_KAIJIA_BANNER_ID", new BannerAdListener(this));
                        // This loads a banner now, and showWord loads it again for each word it
                        // shows.
                        banner.loadAd();
                        break;
                }
            }
        }
        binding.voice.setOnClickListener(new BackClickListener(this));
        binding.collect.setOnClickListener(new CollectClickListener(this));
        binding.back.setOnClickListener(new CloseClickListener(this));
        binding.next.setOnClickListener(new PreviousWordListener(this));
        binding.previous.setOnClickListener(new NextWordListener(this));

        // -1 means no single id was given, so the screen works from ids or from the static list.
        int id = getIntent().getIntExtra("id", -1);
        if (id == -1) {//多个数据
            ids = getIntent().getIntArrayExtra("ids");
            // Defaults to -1, so list and ids mode both depend on the caller having sent a
            // position.
            position = getIntent().getIntExtra("position", -1);
            if (ids == null) {
                if (wordList != null) {
                    // When neither ids nor the static list is present, nothing is shown and
                    // currentWord stays null.
                    showWord(wordList.get(position));
                }

            } else {
                showWord(LitePal.find(WordTable.class, ids[position]));
            }
        } else {//单个数据
            showWord(LitePal.find(WordTable.class, id));
            binding.previous.setVisibility(View.GONE);
            binding.next.setVisibility(View.GONE);
        }

    }

    /**
     * Finds a view and throws with the view's resource name if it is absent. The caller's declared
     * type decides T, and the cast is not checked.
     */
    private static <T extends View> T requireView(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (expressAd != null) {
            expressAd.destroy();
        }
        // Drops the static list so it does not hold words after this screen is gone; a newer
        // screen's list and a recreated screen's stay.
        if (wordList != null && wordList == openedList && !isChangingConfigurations()) {
            wordList.clear();
            wordList = null;
        }
        if (banner != null) {
            banner.destroy();
        }

        if (adHelper != null) {
            adHelper.release();
        }

        // Closes the ExtendedData.db connection opened in onCreate.
        extendedDb.database.close();
    }

    @Override
    public void onError(int code, String message) {
        if (code == 0) {
            ToastUtil.show("请检查设备网络");
        }
        // Once addImageView has set the image, later ad errors change nothing in the banner area.
        if (imageView != null) {
            return;
        }
        binding.banner.removeAllViews();
        // Clears the ad container and fetches a replacement banner. BannerLoadListener receives
        // the response.
        new RequestCall(new GetRequest("http://words.example:3000/banner", null, null, null, 0)).execute(new BannerLoadListener(this));
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads == null || ads.size() == 0) {
            return;
        }
        expressAd = ads.get(0);
        expressAd.setSlideIntervalTime(30 * 1000);
        TTNativeExpressAd csj = expressAd;
        csj.setExpressInteractionListener(new ExpressInteractionListener(this));
        csj.setDislikeCallback(this, new DislikeCallback(this));
        csj.render();
    }


    /**
     * Adds a full-width, wrap-height image to the banner container and stores it in the activity.
     * That stored image is what makes onError skip any later fallback.
     */
    public static void addImageView(WordDetailsActivity activity) {
        Objects.requireNonNull(activity);
        ImageView imageView = new ImageView(activity);
        imageView.setOnClickListener(new ImageClickListener(activity));

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(params);
        activity.imageView = imageView;
        activity.binding.banner.addView(imageView);
        Glide.with(activity).load(activity.audioWord).into(activity.imageView);
    }


    /**
     * Holding the context only weakly lets the activity be collected even while messages are still
     * queued.
     */
    public static class MHandler extends Handler {
        public WeakReference<Context> contextRef;

        public MHandler(Context context) {
            super(Looper.getMainLooper());
            contextRef = new WeakReference<>(context);
        }

        @Override
        public void dispatchMessage(@NonNull Message msg) {
            if (contextRef.get() == null) {
                return;
            }
            super.dispatchMessage(msg);
        }
    }

    /**
     * Targets the "voice" folder under app-specific external storage, with one file per word:
     * "apple" becomes voice/apple.wav. When the download finishes, onSuccess plays the file.
     */
    public final void playVoice(String word) {
        File file = getExternalFilesDir("voice");
        if (!file.exists()) {
            file.mkdir();
        }
        file = new File(file, word + ".wav");
        AudioDownloader.download(DensityUtil.voiceUrl(word), file.getPath(), false, this);
    }

    @Override
    public void onSuccess(File file) {
        adHelper.setPath(file.getPath());
        adHelper.start();
    }

    /**
     * Requests a new banner from the ad path chosen by ad_type, then fills every detail view from
     * the word.
     */
    public final void showWord(WordTable word) {
        currentWord = word;
        if (ADBean.BANNER) {
            UserBean.AppUserBean userBean = PrefUtils.getUser();
            if (userBean == null || !userBean.isPay()) {
                switch (ConfigPrefs.prefs.getInt("ad_type", 0)) {
                    case 0:
                        // bannerView is created only in onCreate's case 0, and this case is
                        // reached only under that same ad_type value.
                        bannerView.loadAD();
                        break;
                    case 1:
                        if (adNative != null) {
                            adNative.loadBannerExpressAd(adSlot2, this);
                        }
                        break;
                    case 2:
                        if (banner != null) {
                            banner.loadAd();
                        }
                        break;
                }
            }

        }

        binding.wordTv.setText(word.getWord());
        String translation = extendedDb.queryNewTranslation(word.getWord());
        // An empty result from queryNewTranslation means there is no newer translation, so the
        // word's own translation is shown instead.
        binding.wordTranslation.setText(translation == null || translation.isEmpty() ? word.getTranslation() : translation);
        binding.soundMarkTv.setText(word.getSoundMark());
        binding.structure.setText(word.getStructure());
        binding.example.setText(word.getExample());
        binding.exampleTranslation.setText(word.getExampleTranslation());
        binding.explain.setText(word.getExplain());
        binding.meaning.setText(word.getMeaning());
        binding.collect.setImageResource(word.isCollect() ? R.drawable.in_collect : R.drawable.collect);

        // Audio plays automatically only while the "voice" preference is true.
        if (PrefUtils.getBoolean(this, "voice")) {//语音
            playVoice(word.getWord());
        }

    }

    @Override
    public void onError(Exception e) {
    }

    /**
     * All callbacks are empty, so the unified banner loads and shows with no reaction here to its
     * events or its errors.
     */
    public UnifiedBannerADListener bannerListener = new UnifiedBannerADListener() {


        @Override
        public void onADReceive() {

        }

        @Override
        public void onADExposure() {

        }

        @Override
        public void onADClosed() {

        }

        @Override
        public void onADClicked() {

        }

        @Override
        public void onADLeftApplication() {

        }

        @Override
        public void onADOpenOverlay() {

        }

        @Override
        public void onADCloseOverlay() {

        }

        @Override
        public void onNoAD(AdError adError) {
        }
    };
}
