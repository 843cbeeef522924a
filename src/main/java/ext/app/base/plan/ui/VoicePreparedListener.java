package ext.app.base.plan.ui;

import android.media.MediaPlayer;
import com.lorvato.renviro.plan.ui.MemorizeWordActivity;

/** The study screen's word sound is ready: it plays. */
public final class VoicePreparedListener implements MediaPlayer.OnPreparedListener {
    public final MemorizeWordActivity activity;

    public VoicePreparedListener(MemorizeWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}
