package ext.app.base.core.util;

import android.media.MediaPlayer;

/**
 * Plays a word's sound file for the older study screens. start() prepares the file set by setPath
 * and plays it once prepared; preparedListener, when set, is told instead and starts it itself.
 */
public final class AudioPlayer {
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    public MediaPlayer.OnPreparedListener preparedListener;
    private String path;

    public void setPath(String path) {
        this.path = path;
    }

    public void start() {
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnPreparedListener(preparedListener != null ? preparedListener : MediaPlayer::start);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void release() {
        mediaPlayer.release();
    }
}
