/*
 * Handles a click by casting target to the type its kind requires. Kind 0 moves the article to the
 * previous subtitle line, starting playback first if needed. Kind 1 hides a search view. Kind 2
 * drives the app update in three steps: request install permission, install a downloaded package,
 * or start the download. Other kinds dismiss a dialog.
 */
package com.quasalor.listening.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.media3.common.Player;

import app.welcome.UpdateDialog;
import app.welcome.UpdateDownloadListener;
import garritor.GarriTorDialog;
import download.FileDownloader;
import playback.PlayerStateHolder;

import com.quasalor.listening.databinding.ActivityListeningArticleDetailsBinding;
import com.google.android.material.search.SearchView;
import com.lorvato.renviro.databinding.WelcomeModuleDialogUpdateBinding;

import java.io.File;

/**
 * The runtime type of target depends on kind. Kind 0 needs ListeningArticleDetails, kind 1 needs
 * SearchView, kind 2 needs UpdateDialog, and any other kind needs GarriTorDialog.
 */
public final class ListeningOptionClickListener implements View.OnClickListener {
    public final KeyEvent.Callback target;
    public final int kind;

    public ListeningOptionClickListener(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ListeningArticleDetails listeningArticleDetails = (ListeningArticleDetails) this.target;
                // With no player holder, the click does nothing: it neither starts playback nor
                // seeks.
                PlayerStateHolder playerHolder = listeningArticleDetails.playerHolder;
                if (playerHolder != null) {
                    // A null player counts as not playing, so startPlayback still runs.
                    Player player = playerHolder.player;
                    // start playing first if nothing is playing yet
                    if (player != null ? !player.isPlaying() : true) {
                        listeningArticleDetails.startPlayback();
                    }
                    // Playback is started before this check, so at the first line the audio starts
                    // but no seek follows. With current position 0, the target is -1 and is
                    // skipped.
                    int previousPosition = ((ActivityListeningArticleDetailsBinding) listeningArticleDetails.getBinding()).subtitleView.getCurrentPosition() - 1;
                    if (previousPosition >= 0) {
                        listeningArticleDetails.seekToIndex(previousPosition);
                    }
                }
                return;
            }
            case 1:
                ((SearchView) this.target).hide();
                return;
            case 2: {
                UpdateDialog updateDialog = (UpdateDialog) this.target;
                // The branches run in order. Without install permission the user is sent to
                // settings. Otherwise a known package path is installed, and only if there is none
                // does a download start.
                if (!updateDialog.getContext().getPackageManager().canRequestPackageInstalls()) {
                    // ask the user to allow installing packages from this app
                    Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
                    intent.addFlags(268435456);
                    updateDialog.getContext().startActivity(intent);
                } else if (updateDialog.getApkPath().length() > 0) {
                    updateDialog.installApk(new File(updateDialog.getApkPath()));
                } else {
                    // The download goes to the app's external "apk" directory, in a file named
                    // after the version, such as "2.1.0.apk" for version "2.1.0".
                    File file = new File(updateDialog.getContext().getExternalFilesDir("apk"),
                            updateDialog.getVersionName() + ".apk");
                    ((WelcomeModuleDialogUpdateBinding) updateDialog.getBinding()).secondText.setText("0%");
                    // The progress text is set to "0%" before the download starts. The
                    // UpdateDownloadListener is built on the same dialog.
                    String absolutePath = file.getAbsolutePath();
                    UpdateDownloadListener downloadListener = new UpdateDownloadListener(updateDialog);
                    // The call is kept in downloadCall, and the button is disabled so that a
                    // second tap cannot start another download.
                    updateDialog.setDownloadCall(FileDownloader.download(updateDialog.getDownloadUrl(), absolutePath, downloadListener));
                    ((WelcomeModuleDialogUpdateBinding) updateDialog.getBinding()).secondText.setClickable(false);
                }
                return;
            }
            default:
                ((GarriTorDialog) this.target).dismiss();
                return;
        }
    }
}
