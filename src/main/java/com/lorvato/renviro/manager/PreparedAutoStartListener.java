package com.lorvato.renviro.manager;

import android.media.MediaPlayer;

/**
 * ### PreparedAutoStartListener
 *
 *这段代码描述的是一个用 Java 语言编写的回调监听器类 `PreparedAutoStartListener`。这个类实现了 `MediaPlayer.OnPreparedListener` 接口。当 MediaPlayer 对象准备好音频或视频，可以开始播放时，这个监听器就会被回调。
 *
 * ### Parameters
 * #### player
 * `player` 是一个 `MediaPlayer` 类型的对象，它用于在设备上播放音频或视频。
 *
 * ### Features
 *
 * - 这个类有一个 `onPrepared()` 方法，当 `MediaPlayer` 准备好后就会被调用。
 * - 当回调被触发时，该方法会被执行，其任务是开始播放音频或视频。 这里通过调用 `player.start()` 来自动开始播放。
 */
public final class PreparedAutoStartListener implements MediaPlayer.OnPreparedListener {

  public final MediaPlayer player;

  public PreparedAutoStartListener(MediaPlayer player) {
    super();
    this.player = player;
  }

  @Override
  public final void onPrepared(MediaPlayer mediaPlayer) {
    // Starts the player given to the constructor and ignores the argument, so both must be the
    // same instance.
    player.start();
  }

}
