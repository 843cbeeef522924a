/*
 * Plays word pronunciations through one shared MediaPlayer. For each word it looks for an audio
 * source in a fixed order: a downloaded file, then a builtin path, then a remote lookup. Types 1
 * and 2 each have their own pair of path maps, and the chosen type is stored in MMKV. application
 * must be assigned before audioManager is touched or before a download runs. preloadData looks up
 * a word's URL without playing it. downloadWordVoice saves audio under cacheDir/word_voice and
 * records the saved path so later playWord calls use the local file.
 */
package com.lorvato.renviro.manager

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import com.tencent.mmkv.MMKV
import android.app.Application
import com.lorvato.renviro.data.repo.DictVoiceCallback
import com.lorvato.renviro.data.repo.RepoStabilityMarker
import app.api.DictVoiceApi
import app.log2.Logger
import app.network.RetrofitProvider
import toast.ToastUtil
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request

object DictVoiceManager {

    /**
     * Reads application on first access, so that field must already be set. Otherwise the lateinit
     * access throws.
     */
    private val audioManager by lazy {
        application.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    /**
     * It is exposed to Java as a plain static field. It is null until the first playUrl call and
     * again after release.
     */
    @JvmField
    var mediaPlayer: MediaPlayer? = null
    // 音量为0时已提示的次数
    private var lowVolumeToastCount = 0
    /**
     * These maps hold word-to-path entries that are only read here. playWord uses them when no
     * downloaded file is cached.
     */
    internal val builtinPaths1 = mutableMapOf<String, String>()
    internal val builtinPaths2 = mutableMapOf<String, String>()
    /**
     * These maps hold word-to-absolute-path entries for downloaded files. Entries are added by
     * downloadWordVoice and removed by playWord when the file has gone.
     */
    private val cachedPaths1 = mutableMapOf<String, String>()
    private val cachedPaths2 = mutableMapOf<String, String>()

    lateinit var application: Application

    private val dictRepository = RepoStabilityMarker()

    @JvmStatic
    fun getAudioPlayType(): Int {
        val mmkv = MMKV.mmkvWithID("dict_voice_config")
        // Returns 1 when no type has ever been saved.
        return mmkv.decodeInt("audio_play_type", 1)
    }

    @JvmStatic
    fun setAudioPlayType(type: Int) {
        MMKV.mmkvWithID("dict_voice_config").encode("audio_play_type", type)
    }

    fun playUrl(url: String, onFinish: (() -> Any?)?) {
        // When the music stream is muted, nothing plays. The toast appears at most 5 times,
        // because this counter is never reset here.
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
            if (lowVolumeToastCount < 5) {
                ToastUtil.show("音量过低，请调高")
                lowVolumeToastCount++
            }
            return
        }

        // The player is created lazily and then reused for every word until release sets it back
        // to null.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
            mediaPlayer!!.setAudioAttributes(
                AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
        }
        if (mediaPlayer!!.isPlaying) mediaPlayer!!.stop()
        // Stopping and then resetting returns the player to the idle state. setDataSource only
        // accepts a new source from that state.
        mediaPlayer!!.reset()
        mediaPlayer!!.setDataSource(url)
        mediaPlayer!!.prepareAsync()
        // Listeners are replaced on each call, so only the most recent onFinish is invoked.
        // Playback starts from the prepared callback because prepareAsync returns before the
        // player is ready.
        mediaPlayer!!.setOnCompletionListener {
            onFinish?.invoke()
        }
        mediaPlayer!!.setOnPreparedListener {
            mediaPlayer?.start()
        }
    }

    @JvmStatic
    fun playWord(word: String, type: Int, complete: (() -> Any?)?) {
        // A cached path whose file has been deleted is removed from the map, so the next call
        // skips the stale check. Any type other than 1 or 2 goes straight to the remote request.
        when (type) {
            1 -> {
                val path = cachedPaths1[word]
                if (path != null) {
                    if (File(path).exists()) {
                        playUrl(path, complete)
                        return
                    } else cachedPaths1.remove(word)
                }
                val path1 = builtinPaths1[word]
                if (path1 != null) {
                    playUrl(path1, complete)
                    return
                }
            }
            2 -> {
                val path = cachedPaths2[word]
                if (path != null) {
                    if (File(path).exists()) {
                        playUrl(path, complete)
                        return
                    } else cachedPaths2.remove(word)
                }
                val path1 = builtinPaths2[word]
                if (path1 != null) {
                    playUrl(path1, complete)
                    return
                }
            }
        }
        Logger.logDebug("word: $word type: $type")
        // A failed request is only logged, and complete is not invoked.
        requestVoice(word, type, { url -> playUrl(url, complete) },
            { Logger.logDebug(it) }
        )
    }

    /** Stops the word that is playing, if any. */
    @JvmStatic
    fun stop() {
        mediaPlayer?.let { if (it.isPlaying) it.stop() }
    }

    /** Frees the player when a learning screen closes; the next word makes a new one. */
    @JvmStatic
    fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
    }

    @JvmStatic
    fun preloadData(word: String) {
        val type = getAudioPlayType()
        // Only the cached-file map is checked, so a word that has only a builtin path is still
        // requested.
        when (type) {
            1 -> {
                if (cachedPaths1.containsKey(word)) return
            }
            2 -> {
                if (cachedPaths2.containsKey(word)) return
            }
        }

        // The URL goes to PreloadUrlHandler rather than the player. Failures are ignored.
        requestVoice(word, type, { url -> PreloadUrlHandler(type, word)(url) },
            { }
        )
    }

    private fun requestVoice(word: String, type: Int, onSuccess: (String) -> Unit, onFail: (String) -> Unit) {
        // 记录单词的音频地址后再回调: DictVoiceUrlCacher remembers the URL, so later playWord calls
        // skip the request.
        DictVoiceApi.api.value.getDictVoice(word, type).enqueue(
            DictVoiceCallback(ValueForwarder({ msg: Any? -> onFail(msg as String) }, 0),
                DictVoiceUrlCacher(type, word) { url -> onSuccess(url as String) }
            )
        )
    }



    internal suspend fun downloadWordVoice(url: String, type: Int, word: String) {
        val path1 = try {
            val request = Request.Builder()
                .url(url)
                .build()
            // execute() blocks the current thread until the response arrives. On Android's main
            // thread, the network call throws NetworkOnMainThreadException.
            RetrofitProvider.httpClient.value.newCall(request).execute().use { response ->
            val body = response.body
            // A null body makes the result null, and then nothing is recorded.
            body?.run {
                val inputStream = byteStream()
                val file = File(application.cacheDir, "word_voice")
                if (!file.exists()) file.mkdirs()
                // Each download gets a new file named by the current time in milliseconds.
                val voiceFile = File(file, System.currentTimeMillis().toString())
                val outputStream = FileOutputStream(voiceFile)
                val bytes = ByteArray(1024)
                var s: Int
                outputStream.use {
                    // Copies in chunks of 1024 bytes until read returns -1.
                    while (inputStream.read(bytes).also { s = it } != -1) {
                        outputStream.write(bytes, 0, s)
                    }
                    outputStream.flush()
                }
                outputStream.close()
                inputStream.close()
                voiceFile.absolutePath
            }
            }
        } catch (e: Exception) {
            null
        }
        path1?.let {
            Logger.logDebug("path: $path1")
            // The maps have no locking, so the write is moved to the main dispatcher.
            withContext(Dispatchers.Main) {
                val map = when (type) {
                    1 -> {
                        cachedPaths1
                    }
                    2 -> {
                        cachedPaths2
                    }
                    else -> null
                }
                map?.put(word, path1)
            }
        }
    }
}
