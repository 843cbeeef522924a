/*
 * Non-cancelable wait dialog that inflates a layout on first show, starts animations on two text
 * views and optionally shows a message. The layout must contain dialog_tv1, dialog_tv2 and message
 * views, because onCreate and show use them without null checks.
 */
package com.lorvato.renviro.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.lorvato.renviro.common.R;

public class LoadingDialog extends Dialog {

    public Animation anim1;
    public Animation anim2;
    public TextView tv1;
    public TextView tv2;
    public int layoutId;
    public String message;
    public TextView messageView;


    public LoadingDialog(Context context) {
        this(context, R.style.Dialog, R.layout.dialog_wait);
    }

    public LoadingDialog(Context context, int style, int layoutId) {
        super(context, style);
        this.layoutId = layoutId;
        // The back key cannot dismiss it, so callers must call dismiss themselves.
        setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        tv1 = findViewById(R.id.dialog_tv1);
        tv2 = findViewById(R.id.dialog_tv2);
        messageView = findViewById(R.id.message);
        anim1 = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_wait_tv1);
        anim2 = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_wait_tv2);
        tv1.startAnimation(anim1);
        tv2.startAnimation(anim2);
    }

    @Override
    public void show() {
        // onCreate runs inside the first show, so messageView exists only after this call. message
        // must be set before show, and a null or empty message leaves the layout's own text.
        super.show();
        if(message != null && !
                message.isEmpty()){
            messageView.setText(message);
        }
    }
}
