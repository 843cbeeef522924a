package cn.lanrozo.jsdk.web;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.lanrozo.jsdk.R;
import cn.lanrozo.jsdk.jy.mob.JyAdView;

import jsdk.internal.core.common.AdWebViewClient;
import jsdk.internal.core.common.DensityUtil;

public class JsWebViewActivity extends AppCompatActivity {
    public final static int defaultFlag;
    static {
        defaultFlag = 0;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final String intentExtra = getIntent().getStringExtra("intent_url");

        if (TextUtils.isEmpty(intentExtra)) {
            finish();
            return;
        }

        final JyAdView popup = new JyAdView(this, this, null, 6, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, null,  false);
        popup.setOpen(false);
        popup.setVisibility(View.VISIBLE);
        popup.loadUrl(intentExtra);
        if (popup.getClient() != null) {
            popup.getClient().callback = new AdWebViewClient.Callback() {
                @Override
                public void destroy() {
                    JsWebViewActivity.this.finish();
                }
            };
        }

        popup.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        RelativeLayout mainContainer = new RelativeLayout(this);
        mainContainer.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mainContainer.addView(popup);

        RelativeLayout container = new RelativeLayout(this);
        container.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(mainContainer);

                LinearLayout heightDiv = new LinearLayout(this);
                heightDiv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.getStatusBarHeight(this)));
                heightDiv.setBackgroundColor(Color.parseColor("#aa000000"));
                heightDiv.setGravity(Gravity.CENTER_VERTICAL);
                heightDiv.setClickable(true);

                ImageView backBtn = new ImageView(this);
                backBtn.setImageResource(R.drawable.ic_jsdk_arrow_back_white);

                float dip16 = 16.0f;
                try {
                    float scale = getResources().getDisplayMetrics().density;
                    dip16 = dip16 * scale + 0.5f;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                backBtn.setPadding((int) (dip16),0,0,0);
                backBtn.setOnClickListener(new View.OnClickListener(){
                    public void onClick(View v) {
                        finish();
                    }
                });

                heightDiv.addView(backBtn);
                container.addView(heightDiv);

        setContentView(container);
    }


}
