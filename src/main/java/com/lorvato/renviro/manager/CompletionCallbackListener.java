package com.lorvato.renviro.manager;

import android.media.MediaPlayer;

import kotlin.jvm.functions.Function0;

/**
 * ## CompletionCallbackListener
 *
 * `CompletionCallbackListener` 是一个 MediaPlayer.OnCompletionListener 的实现类。它的主要作用是接收 MediaPlayer 的完成事件，并在文件播放完毕后执行一个回调。
 *
 * ### Parameters
 * - `callback`: [Function0]
 *
 * 这是一个需要执行的动作回调
 *
 * ### Function
 * `onCompletion()` 函数是这个类的唯一方法，它会接收一个 `MediaPlayer` 类型的参数 `player`。当完成事件触发时，该方法将被执行。这个方法首先检查 `callback` 属性是否为空。
 * 如果不是空的，它就会调用 `callback.invoke()` 去执行回调动作。
 */
public final class CompletionCallbackListener implements MediaPlayer.OnCompletionListener {

  public final Function0 callback;

  public CompletionCallbackListener(Function0 callback) {
    super();
    this.callback = callback;
  }

  @Override
  public final void onCompletion(MediaPlayer player) {
    // A null callback makes completion a no-op; otherwise every completion invokes it once.
    final Function0 callback = this.callback;
    if (callback != null) {
      callback.invoke();
    }
  }

}
