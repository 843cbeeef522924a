/*
 * Shows a share screen for the day's study. onCreate inflates and checks the layout, fills a card
 * with one random word and today's counts from the LitePal database, starts a background poster
 * load and wires the share, save and close buttons. WeChat sharing goes through captureCard, which
 * renders the card view into a bitmap once and keeps it in cardBitmap for every later share until
 * onDestroy recycles it. QQ results come back through onActivityResult and are reported by
 * ShareListener toasts. A missing storage permission brings up a dialog that cannot be cancelled,
 * and a denied request brings up a warning dialog.
 */
package com.lorvato.renviro.plan.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.lorvato.renviro.plan.R;
import com.lorvato.renviro.sqlite.bean.WordTable;

import app.renviro.module.plan.databinding.PlanActivityShareBinding;
import app.renviro.module.plan.ui.CardOutlineProvider;
import app.renviro.module.plan.ui.MoreClickListener;
import app.renviro.module.plan.ui.PermissionConfirmListener;
import app.renviro.module.plan.ui.PermissionDeniedListener;
import app.renviro.module.plan.ui.PosterLoader;
import app.renviro.module.plan.ui.QqFriendClickListener;
import app.renviro.module.plan.ui.QqZoneClickListener;
import app.renviro.module.plan.ui.SaveClickListener;
import app.renviro.module.words.data.WordStatistics;
import com.bumptech.glide.Glide;
import toast.ToastUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.litepal.LitePal;

public class ShareActivity extends AppCompatActivity implements View.OnClickListener {

    public PlanActivityShareBinding binding;

    public String posterUrl = "file:///android_asset/haibao.png";

    /**
     * Bound to the main looper, so runnables posted to it run on the UI thread whichever thread
     * posts them.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Assigned in onCreate after setContentView, so loadImage must not run before then.
     */
    public ImageView imageView;

    /**
     * A set, so words sharing one root variant count once; e.g. three words under one root add 1
     * to the root count shown.
     */
    public Set<String> rootVariants = new HashSet<>();

    public Tencent tencent;
    public ShareListener shareListener;
    /**
     * Null until the first captureCard call, then reused by every share and recycled in onDestroy.
     */
    public Bitmap cardBitmap;

    public String storagePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;


    /**
     * Shows the bundled haibao drawable until the image at url arrives; Glide.with(activity) ties
     * the request to the activity's lifecycle.
     */
    public static void loadImage(ShareActivity activity, String url) {
        Glide.with(activity).load(url).placeholder(R.drawable.haibao).into(activity.imageView);
    }

    /**
     * No extras are passed; the screen reads everything it shows from the database in onCreate.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ShareActivity.class);
        context.startActivity(intent);
    }

    /**
     * @param isFriend 为 1 时分享到朋友圈，否则分享给好友
     */
    public final void shareToWeChat(int isFriend) {
        // Must run first so that cardBitmap exists; the null check below covers a capture that
        // produced nothing.
        captureCard();
        if (cardBitmap == null) {
            Toast.makeText(this, "位图获取失败，无法分享", Toast.LENGTH_SHORT).show();
            return;
        }

        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        WXImageObject wxImageObject = new WXImageObject(cardBitmap);
        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        wxMediaMessage.mediaObject = wxImageObject;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A time-based value tags the request so its response can be matched to it.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = wxMediaMessage;
        // 1 sends to the timeline; any other value, including the 2 that onClick passes, sends to
        // a chat session.
        if (isFriend == 1) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        req.userOpenId = "YOUR_WECHAT_APP_ID";
        iwxapi.sendReq(req);
    }


    /**
     * 截取layout
     */
    public final void captureCard() {
        // Only the first call draws; later calls return at once, so content changed on the card
        // afterwards does not reach the shared image.
        if (cardBitmap == null) {
            View cardView = findViewById(R.id.cardView);
            // Measured sizes are 0 before the first layout pass, and Bitmap.createBitmap throws
            // IllegalArgumentException on a 0 width or height.
            int w = cardView.getMeasuredWidth();
            int h = cardView.getMeasuredHeight();
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Filling with white first makes transparent parts of the card come out white in the
            // image.
            canvas.drawColor(Color.WHITE);

            // The cast requires MarginLayoutParams; the view is laid out at its margin offsets
            // with its measured size so draw renders it at full size.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) cardView.getLayoutParams();
            cardView.layout(params.leftMargin, params.topMargin, params.leftMargin + w, params.topMargin + h);
            cardView.draw(canvas);
            cardBitmap = bitmap;
        }
    }


    /**
     * The result arrives in onRequestPermissionsResult under PERMISSION_REQUEST_CODE.
     */
    public final void requestStoragePermission() {
        ToastUtil.show("请给予存储权限");
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, storagePermission)) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{storagePermission},
                    PERMISSION_REQUEST_CODE
            );
        } else {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{storagePermission},
                    PERMISSION_REQUEST_CODE
            );
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Hands the result to the QQ SDK so shareListener receives the outcome; skipped while
        // tencent has not been created in onCreate.
        if (tencent != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, shareListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // quan shares to the WeChat timeline, pengyou to a WeChat chat, and done closes the
        // screen.
        if (id == R.id.quan) {
            // 微信朋友圈
            shareToWeChat(1);
        } else if (id == R.id.pengyou) {
            // 微信好友
            shareToWeChat(2);
        } else if (id == R.id.done) {
            finish();
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 页面方向为 竖屏
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // 状态栏设置
        Window window = getWindow();
        // On API 23 and later the light-status-bar flag gives dark icons; on 21 and 22 a
        // translucent status bar is used. Both let the layout extend under a transparent status
        // bar.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = window.getDecorView();
            if (Build.VERSION.SDK_INT >= 23) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                );
            } else {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        // 绑定布局中的控件，缺少任意一个时抛出异常
        View rootView = getLayoutInflater().inflate(R.layout.plan_activity_share, null, false);
        LinearLayout btbox = rootView.findViewById(R.id.btbox);
        LinearLayout cardbg = rootView.findViewById(R.id.cardbg);
        Button done = rootView.findViewById(R.id.done);
        ImageView image = rootView.findViewById(R.id.image);
        ImageView more = rootView.findViewById(R.id.more);
        ImageView pengyou = rootView.findViewById(R.id.pengyou);
        ImageView qqFriend = rootView.findViewById(R.id.qq_friend);
        ImageView qqZone = rootView.findViewById(R.id.qq_zone);
        ImageView quan = rootView.findViewById(R.id.quan);
        ImageView save = rootView.findViewById(R.id.save);
        RelativeLayout share = rootView.findViewById(R.id.share);
        TextView text1 = rootView.findViewById(R.id.text1);

        // 0 means nothing is missing; otherwise the first missing view in this order is reported
        // by its resource name.
        int missingId = 0;
        if (btbox == null) {
            missingId = R.id.btbox;
        } else if (cardbg == null) {
            missingId = R.id.cardbg;
        } else if (done == null) {
            missingId = R.id.done;
        } else if (image == null) {
            missingId = R.id.image;
        } else if (more == null) {
            missingId = R.id.more;
        } else if (pengyou == null) {
            missingId = R.id.pengyou;
        } else if (qqFriend == null) {
            missingId = R.id.qq_friend;
        } else if (qqZone == null) {
            missingId = R.id.qq_zone;
        } else if (quan == null) {
            missingId = R.id.quan;
        } else if (save == null) {
            missingId = R.id.save;
        } else if (share == null) {
            missingId = R.id.share;
        } else if (text1 == null) {
            missingId = R.id.text1;
        }
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(missingId)));
        }

        // The cast requires the layout's root element to be a RelativeLayout.
        RelativeLayout root = (RelativeLayout) rootView;
        binding = new PlanActivityShareBinding(root, btbox, cardbg, done, image, more, pengyou, qqFriend,
                qqZone, quan, save, share, text1);
        setContentView(root);
        // 加载页面数据
        imageView = findViewById(R.id.imageView);
        PosterLoader posterLoader = new PosterLoader(this);
        // The poster loader gets this activity and runs on its own thread, off the UI thread.
        new Thread(posterLoader).start();

        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext(), "com.lorvato.renviro.TTFileProvider");
        shareListener = new ShareActivity.ShareListener();

        ImageView qrcode = findViewById(R.id.qrcode);
        // The bundled qrcode drawable is both the placeholder and the fallback if the download
        // fails.
        Glide.with(this).load("http://app.example:80/qrcode/qrcode.png").error(R.drawable.qrcode)
                .placeholder(R.drawable.qrcode).into(qrcode);
        // Cleared before refilling. The query matches rows studied today in local time with
        // isstudy = 1 and reads only their root variants.
        rootVariants.clear();
        List<WordTable> studyList = LitePal.select("rootVariant")
                .where("studydate == date('now','localtime') and isstudy = 1")
                .find(WordTable.class);
        for (WordTable table : studyList) {
            rootVariants.add(table.getRootVariant());
        }
        // The list is no longer needed once its root variants are in the set.
        studyList.clear();
        // Picks one random word studied today that has a meaning; if there is none, falls back to
        // any random word with a meaning. If the table is empty, table stays null and both texts
        // are set to null.
        WordTable table = LitePal.select("studydate", "meaning", "structure", "rootvariant", "word", "isstudy")
                .where("studydate == date('now','localtime') and isstudy = 1 and meaning not null")
                .order("random()").findFirst(WordTable.class);
        if (table == null) {
            table = LitePal.select("meaning", "word", "rootvariant", "structure")
                    .where("meaning not null").order("random()").findFirst(WordTable.class);
        }

        //配合每日推荐的数据，将今日学习的词根数与单词数也填入其中
        TextView textView3 = findViewById(R.id.textView3);
        TextView explanation = findViewById(R.id.explanation);
        TextView cigenTV = findViewById(R.id.cigenTV);
        TextView wordTV = findViewById(R.id.wordTV);

        String word = null, explain = null;
        if (table != null) {
            // Meaning is preferred for the explanation, with structure as the fallback; the root
            // variant is preferred for the headline, with the word as the fallback.
            if (table.getMeaning() == null) {
                explain = table.getStructure();
            } else {
                explain = table.getMeaning();
            }
            if (table.getRootVariant() == null) {
                word = table.getWord();
            } else {
                word = table.getRootVariant();
            }
        }

        explanation.setText(explain);
        textView3.setText(word);

        // E.g. 5 distinct roots render as "5个", formatted with the default locale.
        cigenTV.setText(String.format(Locale.getDefault(), "%d个", rootVariants.size()));
        int count = WordStatistics.getWordCount();
        wordTV.setText(String.format(Locale.getDefault(), "%d个", count));

        // The dialog cannot be dismissed without pressing confirm, which PermissionConfirmListener
        // handles.
        if (ContextCompat.checkSelfPermission(this, storagePermission) != PackageManager.PERMISSION_GRANTED) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                    .setTitle("权限请求提示")
                    .setMessage("需要应用读取、写入外部存储权限来存储图片")
                    .setPositiveButton("确认", new PermissionConfirmListener(this));
            dialog.setCancelable(false);
            dialog.show();
        }

        binding.quan.setOnClickListener(this);
        binding.pengyou.setOnClickListener(this);
        binding.done.setOnClickListener(this);

        binding.qqFriend.setOnClickListener(new QqFriendClickListener(this));
        binding.qqZone.setOnClickListener(new QqZoneClickListener(this));
        binding.save.setOnClickListener(new SaveClickListener(this));

        binding.more.setOnClickListener(new MoreClickListener(this));

        // View.setOutlineProvider exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.cardbg.setOutlineProvider(new CardOutlineProvider(this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycling frees the pixels, so cardBitmap must not be drawn or shared after this.
        if (cardBitmap != null) {
            cardBitmap.recycle();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == ShareActivity.PERMISSION_REQUEST_CODE) {
            // An empty result array, which the system delivers when the request is interrupted, is
            // treated the same as a denial.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle("告警！！");
                dialog.setMessage("本应用正常运行需要存储读写权限，请前往授权中心给予权限");
                dialog.setNegativeButton("确认", new PermissionDeniedListener(this));
                dialog.show();
            }
        }
    }

    /**
     * Static, so it holds no reference to the activity; it only shows a toast for cancel, success
     * or error.
     */
    public static class ShareListener implements IUiListener {

        @Override
        public void onCancel() {
            ToastUtil.show("取消分享");
        }

        @Override
        public void onComplete(Object o) {
            ToastUtil.show("分享成功");
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtil.show("分享失败");
        }
    }

    /**
     * Used both to send the storage request and to match its result.
     */
    public static final int PERMISSION_REQUEST_CODE = 0;
}
