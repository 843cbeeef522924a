package app.module.core.update;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.quasalor.http.bean.UpdateResponse;

import app.welcome.UpdateDialog;

/** The oldest splash page's update prompt: the app's update dialog for the newer version. */
public class UpdateDialogFragment extends DialogFragment {
    public static UpdateDialogFragment newInstance(UpdateResponse model) {
        Bundle args = new Bundle();
        args.putString("versionName", model.getVersionName());
        args.putString("content", model.getContent());
        args.putString("downloadUrl", model.getDownloadUrl());
        args.putBoolean("isForce", model.isForce());
        UpdateDialogFragment fragment = new UpdateDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        return new UpdateDialog(requireContext(), args.getString("versionName"), args.getString("content"),
                args.getString("downloadUrl"), args.getBoolean("isForce"));
    }
}
