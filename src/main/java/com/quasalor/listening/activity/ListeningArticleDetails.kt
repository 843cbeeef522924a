/*
 * Shows an article's audio with a subtitle list that follows playback, plus play, seek,
 * previous/next, speed and display controls. initView reads the id and title extras, builds a
 * ticker that polls the player every 200 ms on the main handler, and wires the views.
 * setupListeners then observes the view model and requests the listening status. startPlayback and
 * pausePlayback start and stop the player together with the ticker. onDestroy and releasePlayer
 * tear it all down. Launcher stores the play list in PlayListStore and passes only its key through
 * the intent.
 */
package com.quasalor.listening.activity

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.SeekBar
import androidx.activity.viewModels
import callbacks.ActionRouter
import callbacks.ViewUpdater
import com.quasalor.common.base.VBBaseActivity
import com.quasalor.common.lifecycle.EventLifecycle
import com.quasalor.listening.databinding.ActivityListeningArticleDetailsBinding
import com.quasalor.listening.net.server.ListeningStatus
import com.quasalor.listening.viewmodel.ListeningViewModel
import com.quasalor.subtitle.SubtitleViewType
import app.config.getListeningConfigStore
import app.config.getSpeed
import event.MemberLevelChangeEvent
import garritor.GarriTorDialog
import app.log2.Logger
import observers.PieClickListener
import playback.PlayerStateHolder
import playlist.PlayListStore
import settings.MaskSettings
import java.util.UUID
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ListeningArticleDetails : VBBaseActivity<ActivityListeningArticleDetailsBinding>() {

    var status: ListeningStatus? = null

    /**
     * Nullable throughout: every use goes through a null check, and releasePlayer clears it, so
     * later calls become no-ops.
     */
    @JvmField
    var playerHolder: PlayerStateHolder? = null
    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch; onProgressChanged updates
     * the time label only while it is true.
     */
    var seeking=false
    var resumed=false
    var progressUpdater: Runnable? = null
    @JvmField
    var endDialogShown = false
    /**
     * Position in milliseconds at which the ticker pauses and offers the dialog; -1 disables that
     * check.
     */
    var endPosition = -1

    /**
     * Falls back to an empty string when the extra is missing; it is passed as-is to the view
     * model requests.
     */
    @JvmField
    var articleId: String = ""
    var articleTitle: String = ""
    val viewModel:ListeningViewModel by viewModels()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: MemberLevelChangeEvent) {
        // Delivered on the main thread, so the refresh result is handled on the UI thread.
        viewModel.refreshListeningStatus(articleId, ActionRouter(this, 1))
    }

    override fun setupListeners() {
        viewModel.statusState.observe(this, PieClickListener(this, 1))
        viewModel.loadState.observe(this,ViewUpdater(this, 1))
        binding.topBar.setTitle(articleTitle)
        // The observers are registered before the request is sent.
        viewModel.requestListeningStatus(articleId)
    }

    override fun initView(){
        lifecycle.addObserver(EventLifecycle())
        articleId = intent.getStringExtra("id") ?: ""
        articleTitle = intent.getStringExtra("title") ?: ""
        // While playing: highlights the current subtitle line, updates progress and stops at endPosition.
        progressUpdater = object : Runnable {
            override fun run() {
                // Each early return skips the repost at the end, so the loop stays stopped until
                // startPlayback posts it again.
                val holder = playerHolder ?: return
                val player = holder.player ?: return
                if (!player.isPlaying) return
                val currentPosition = player.currentPosition
                // Subtitle times and the seek bar are compared as Int milliseconds.
                val progress = currentPosition.toInt()
                val subtitleView = binding.subtitleView
                if(progress != 0){
                    val data = subtitleView.dataArray

                    var index = data.indexOfFirst { it.start.millis <= progress && it.end.millis >= progress }
                    if (index == -1) {
                        // No line covers the position: fall back to the last line that started before it.
                        val line = data.lastOrNull { it.start.millis < progress }
                        if (line != null) index = data.indexOf(line)
                    }
                    // Before the first line starts, index stays -1 and the current selection is
                    // left unchanged.
                    if(index>-1){
                        subtitleView.selectItem(index)
                    }
                }else{
                    subtitleView.selectItem(0)
                }
                binding.seekBar.progress = progress
                binding.progressIndicator.progress = progress
                binding.tvCurrentTime.text = formatTime(currentPosition)
                // pausePlayback removes pending callbacks, but the postDelayed below queues one
                // more tick; that tick sees the player paused and stops.
                if (endDialogShown) {
                    pausePlayback()
                } else if (endPosition > -1 && currentPosition >= endPosition) {
                    pausePlayback()
                    val status = status
                    if (status != null) {
                        // The flag is set only when a status exists, so the dialog shows at most
                        // once; with a null status, later ticks keep pausing here without a
                        // dialog.
                        endDialogShown = true
                        GarriTorDialog(
                            this@ListeningArticleDetails,
                            GarriTorDialog.State.Normal(status)
                        ).apply {
                            onAction = ListeningActivityAction(this@ListeningArticleDetails, 0)
                            show()
                            setOnDismissListener(ListeningDetailsDismissListener(this@ListeningArticleDetails))
                        }
                    }
                }
                // Reposting keeps the loop running at a 200 ms interval while the player is
                // playing.
                handler.postDelayed(this, 200)
            }
        }
        binding.apply {
            topBar.setOnBackClick(ListeningClickListener(this@ListeningArticleDetails, 0))
            subtitleView.onDataCallback = SubtitlesCallback()
            subtitleView.itemClick = DetailsUpdateHandler(this@ListeningArticleDetails, 0)
            ivPlay.setOnClickListener(ListeningClickListener2(this@ListeningArticleDetails, 0))
            ivPlayList.setOnClickListener(DialogClickListener(this@ListeningArticleDetails, 0))
            ivPre.setOnClickListener(ListeningOptionClickListener(this@ListeningArticleDetails, 0))
            ivNext.setOnClickListener(ListeningNavClickListener(this@ListeningArticleDetails, 0))
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
                    if(seeking){
                        // Only the label changes while dragging; the player seeks when the touch
                        // ends.
                        binding.tvCurrentTime.text=(formatTime(progress.toLong()))
                    }
                }

                override fun onStartTrackingTouch(bar: SeekBar?) {
                    seeking=true
                    // Pausing also stops the ticker, so it can't overwrite the thumb position
                    // during the drag.
                    pausePlayback()
                }

                override fun onStopTrackingTouch(bar: SeekBar?) {
                    seeking=false
                    val value = binding.seekBar.progress.toLong()
                    val holder = playerHolder ?: return
                    // Playback is started before the seek when the player is missing or stopped.
                    if (holder.player == null || !holder.player!!.isPlaying) {
                        startPlayback()
                    }
                    // A negative value is clamped to position 0.
                    if(value<0){
                        holder.player?.seekTo(0)
                    }
                    else {
                        holder.player?.seekTo(value)
                    }
                }
            })
            ivMore.setOnClickListener(SettingsClickListener(this@ListeningArticleDetails, 0))
        }
        applyDisplayType()
        updateSpeedLabel()
        binding.tvSpeed.setOnClickListener(SelectionClickListener(this, 0))
        // Defaults to 14 when no size is stored.
        val fontSize = getListeningConfigStore().decodeFloat("font_size", 14.0f)
        binding.subtitleView.setTextSize(fontSize)
    }

    fun releasePlayer() {
        playerHolder?.let {
            // The player is stopped before it is released, then both references are cleared.
            it.player?.stop()
            it.player?.release()
            it.player = null
            it.cache?.release()
            it.cache = null
        }
        playerHolder = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the ticker keeps it from touching the binding after destruction.
        progressUpdater?.let { handler.removeCallbacks(it) }
        releasePlayer()
    }

    fun updateSpeedLabel() {
        val speed = getSpeed()
        // For example, a speed of 1.5 shows as "1.5x".
        binding.tvSpeed.text = "${speed}x"
    }

    fun applyDisplayType() {
        // Only 0, 1 and 2 are mapped; any other stored value leaves viewType as it is.
        val type = getListeningConfigStore().decodeInt("display_type", 0)
        when (type) {
            0 -> binding.subtitleView.viewType = SubtitleViewType.ENGLISH_CHINESE
            1 -> binding.subtitleView.viewType = SubtitleViewType.ENGLISH
            2 -> binding.subtitleView.viewType = SubtitleViewType.CHINESE
        }
    }

    /**
     * For example, 125000 ms gives 125 s and shows "02:05"; minutes are not capped, so one hour
     * shows "60:00".
     */
    fun formatTime(value: Long): String {
        val totalSec = (value / 1000)
        val min = (totalSec / 60)
        val sec = totalSec % 60
        return String.format("%02d:%02d", min, sec)
    }

    fun seekToIndex(targetIndex: Int){
        Logger.logDebug("seekToPosition: $targetIndex")
        val holder = playerHolder
        if (holder != null) {
            val player = holder.player
            if (player == null || !player.isPlaying) {
                startPlayback()
            }
        }
        // When the previous line ends exactly where this one starts, seek one millisecond further.
        val targetTime=if(targetIndex>0) {
            if(binding.subtitleView.dataArray[targetIndex-1].end.millis
                ==binding.subtitleView.dataArray[targetIndex].start.millis){
                binding.subtitleView.dataArray[targetIndex].start.millis+1
            }else{
                binding.subtitleView.dataArray[targetIndex].start.millis
            }
        }else{
            binding.subtitleView.dataArray[targetIndex].start.millis
        }
        Logger.logDebug("seekToPosition2: $targetTime")
        playerHolder?.player?.seekTo(targetTime.toLong())
    }

    fun pausePlayback() {
        playerHolder?.player?.pause()
        progressUpdater?.let { handler.removeCallbacks(it) }
    }

    fun startPlayback() {
        // Every start resets resumed to false.
        resumed = false
        val holder = playerHolder ?: return
        holder.player?.play()
        progressUpdater?.let {
            // Removing before posting leaves a single ticker queued, and the first tick runs
            // straight away.
            handler.removeCallbacks(it)
            handler.post(it)
        }
    }
    fun setPlaybackSpeed(speed: Double) {
        playerHolder?.let {
            val speed2=speed.toFloat()
            // withSpeed changes only the speed and keeps the other playback parameters.
            it.player?.playbackParameters = it.player!!.playbackParameters.withSpeed(speed2)
        }
    }

    /**
     * Bound to the main looper, so the ticker and view updates run on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())

    override fun createBinding(inflater: LayoutInflater): ActivityListeningArticleDetailsBinding {
        return ActivityListeningArticleDetailsBinding.inflate(inflater)
    }

    val lazyValue = lazy(MaskSettings(this, 1))

    object Launcher{
        fun start(context: Context,id:String,title:String,playList:List<*>){
            val idPlayList =
                if(playList.isEmpty()) UUID.randomUUID().toString() else "$id${playList.hashCode()}"
            val cache = PlayListStore.lists
            // Keeps at most 10 play lists, dropping the oldest entry first.
            if (cache.size >= 10 && !cache.contains(idPlayList)) {
                val first = cache.keys.firstOrNull()
                // The removed entry is whichever key iteration yields first.
                if (first != null) cache.remove(first)
            }
            // put replaces any list already stored under the same key.
            cache.put(idPlayList, playList)
            context.startActivity(Intent(context, ListeningArticleDetails::class.java).apply {
                putExtra("id", id)
                putExtra("title", title)
                putExtra("playListId", idPlayList)
            })
        }
    }
}
