/*
 * Builds a centred yes/no tips dialog from the dialog_tips layout and reports a confirm tap
 * through a listener the caller assigns to the public field. createTipsDialog shows the dialog
 * itself and also returns it. The int it receives is handed back unchanged to onConfirm.
 */
package com.lorvato.renviro.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorvato.renviro.common.R;

import display.ScreenUtil;

public class DialogUtil {

    public Context context;

    public DialogUtil(Context context) {
        this.context = context;
    }
    public interface OnConfirmListener {
        void onConfirm(int param);
    }
    /**
     * Read when the button is tapped, not when the dialog is created, so it may be assigned after
     * createTipsDialog returns.
     */
    public OnConfirmListener listener;
    public Dialog createTipsDialog(String tips, int param) {
        Dialog dialog = new Dialog(context, R.style.DialogTheme);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_tips, null);
        TextView tv_cancel = root.findViewById(R.id.tv_cancel);
        TextView tv_confirm = root.findViewById(R.id.tv_confirm);
        TextView tv_tips = root.findViewById(R.id.tv_tips);
        tv_tips.setText(tips);
        dialog.setContentView(root);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Three quarters of the screen width, e.g. 1080 px gives 810 px; the height follows the
        // content.
        int width = (int) (ScreenUtil.getScreenWidth(context) * 0.75f);
        lp.width = width;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the tap is ignored and the dialog stays open; otherwise dismiss
                // runs after the callback.
                if(listener != null){
                    listener.onConfirm(param);
                    dialog.dismiss();
                }
            }
        });
        return dialog;
    }
}
