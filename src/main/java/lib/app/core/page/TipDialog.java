package lib.app.core.page;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * The oldest main screen's one-time tips: type 0 asks to read the agreements before use, type 2
 * points at the study plan. Confirming tells the confirm listener.
 */
public class TipDialog extends DialogFragment {
    public interface ConfirmListener {
        void onConfirm();
    }

    public ConfirmListener confirmListener;

    public static TipDialog newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        TipDialog dialog = new TipDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        int type = requireArguments().getInt("type");
        String message = type == 0
                ? "使用前请阅读《用户使用协议》与《隐私政策》，继续使用即表示同意。"
                : "点击首页标题，可设置学习目标与每日计划。";
        return new AlertDialog.Builder(requireContext())
                .setTitle("温馨提示")
                .setMessage(message)
                .setPositiveButton("我知道了", (d, which) -> {
                    if (confirmListener != null) {
                        confirmListener.onConfirm();
                    }
                })
                .create();
    }
}
