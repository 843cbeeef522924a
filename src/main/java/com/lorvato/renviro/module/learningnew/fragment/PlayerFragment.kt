/*
 * Steps through the words in ReviewStore one by one in a list with a progress bar and spoken
 * audio. initView turns each RoomWordTable entry into a PlayerItem, fills the adapter and progress
 * bar, wires the click listeners and then runs a PlayerAdvanceTask at once. advanceProgress plays
 * the word at position through DictVoiceManager, preloads the next word, updates the counters, and
 * finishes the activity once position is no longer inside items. The state that changes (position,
 * items, repeatCount, intervalSeconds, progressTask, handler) is held in public fields and passed
 * as this into the listener and task classes. onDestroy cancels the pending task on the
 * main-thread handler and stops the shared media player.
 */
package com.lorvato.renviro.module.learningnew.fragment

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.lorvato.renviro.R
import com.quasalor.common.base.VBBaseFragment
import com.lorvato.renviro.databinding.FragmentPlayerBinding
import com.lorvato.renviro.manager.DictVoiceManager
import com.lorvato.renviro.module.account.AccountClickListener
import com.lorvato.renviro.module.account.CoverClickListener
import com.lorvato.renviro.module.book.LoadingAction
import com.lorvato.renviro.module.learning.helper.PlayerRecyclerViewAdapter
import com.lorvato.renviro.module.main.review.ReviewStore
import com.quasalor.db.cmmon.table.RoomWordTable

class PlayerFragment : VBBaseFragment<FragmentPlayerBinding>() {

    /**
     * Created in initView, so calling scrollToPosition before initView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mScroller: TopSmoothScroller

    override fun onInitData() {

    }

    /**
     * Built around the items list itself, so later changes to items show up only after a notify
     * call.
     */
    lateinit var adapter: PlayerRecyclerViewAdapter


    /**
     * Stays null until initView runs; advanceProgress does nothing while it is null, and onDestroy
     * uses it to cancel pending runs.
     */
    @JvmField
    var progressTask: PlayerAdvanceTask? = null
    /**
     * Index into items of the word to play; nothing in this class changes it, and both
     * advanceProgress and scrollToPosition read it.
     */
    @JvmField
    var position = 0

    //当前播放进度
    var completedCount = 0

    override fun initView(contentView: View) {
        mScroller = TopSmoothScroller(context)
        // The adapter receives items while the list is still empty; the list is filled in place
        // below and then announced with notifyDataSetChanged.
        adapter = PlayerRecyclerViewAdapter(requireContext(), items)
        val b = binding as FragmentPlayerBinding
        b.listView.adapter = adapter
        // Entries that are not RoomWordTable are dropped; for example, an empty keyMeaning with
        // fullMeaning "n. book" gives example "n. book".
        val sources = ReviewStore.entries.filterIsInstance<RoomWordTable>().map {
            val word = it.word
            val structure = if (it.etymology.isNotEmpty()) "PIE${it.etymology}" else ""
            val explain = it.rootVariant
            val translation = it.keyMeaning.ifEmpty { it.fullMeaning }
            PlayerRecyclerViewAdapter.PlayerItem().apply {
                this.word = word
                phonetic = structure
                meaning = explain
                example = translation
            }
        }
        b.progressBar.max = sources.size
        // Clearing first keeps a repeated initView from stacking duplicate items.
        items.clear()
        items.addAll(sources)
        adapter.notifyDataSetChanged()

        b.nextButton.setOnClickListener(AccountClickListener(this, 1))
        b.playButton.setOnClickListener(PlayButtonClickListener(this, 0))
        b.coverImage.setOnClickListener(CoverClickListener(this, 1))
        b.lyricsText.setOnClickListener(RepeatCountClickListener(this, 0))
        b.titleText.setOnClickListener(IntervalClickListener(this, 0))
        refreshCountTexts()
        // The task is created only after items is filled, and run() is called directly on this
        // thread rather than posted to handler.
        progressTask = PlayerAdvanceTask(this)
        progressTask!!.run()
    }

    fun advanceProgress(progress: Int){
        val task= progressTask?:return
        // Each call wraps the task in a new scheduler, which reaches DictVoiceManager.playWord
        // through LoadingAction.
        val scheduler= AutoPlayScheduler(this,task)

        if (position<items.size){
            val current=items[position+0].word
            DictVoiceManager.playWord(current,DictVoiceManager.getAudioPlayType(), LoadingAction(scheduler, 1))
            // True only when a next item exists; with 5 items, position 3 preloads index 4, while
            // position 4 gives 6 > 5 and skips preloading.
            if (position+2<=items.size){
                DictVoiceManager.preloadData(items[position+1].word)
            }
            (binding as FragmentPlayerBinding).let{
                // The texts come from the progress argument, not from position; progress 2 of 5
                // items gives "已进行3个" and "剩余2个".
                it.progressBar.progress=(progress)
                it.durationText.text = String.format("已进行%d个", progress + 1)
                it.timeText.text = String.format("剩余%d个", items.size - (progress + 1))
            }
            completedCount++
        }else requireActivity().finish()
    }

    class TopSmoothScroller(context: Context?) :
        LinearSmoothScroller(context) {
        // Scrolls so that the target item ends up centred in the list
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // With a box of 0..1000 and a view of 100..200, boxCenter is 500, viewCenter is 150
            // and dy is 350; snapPreference is ignored.
            val boxCenter = (boxEnd - boxStart) / 2 + boxStart
            val viewCenter = (viewEnd - viewStart) / 2 + viewStart
            val dy = boxCenter - viewCenter
            return dy
        }
    }


    /**
     * Inflates fragment_player by hand and looks up each child by ID. If any child is missing, it
     * throws NullPointerException naming that resource.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPlayerBinding {
        val view = inflater.inflate(R.layout.fragment_player, container, false)
        // Every child is required; the first one missing is reported by its resource name
        var missingId = R.id.titleText
        run {
            val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.titleText) ?: return@run
            missingId = R.id.coverImage
            val coverImage = ViewBindings.findChildViewById<ImageView>(view, R.id.coverImage) ?: return@run
            missingId = R.id.playButton
            val playButton = ViewBindings.findChildViewById<ImageView>(view, R.id.playButton) ?: return@run
            missingId = R.id.durationText
            val durationText = ViewBindings.findChildViewById<TextView>(view, R.id.durationText) ?: return@run
            missingId = R.id.progressBar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar) ?: return@run
            missingId = R.id.listView
            val listView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.listView) ?: return@run
            missingId = R.id.lyricsText
            val lyricsText = ViewBindings.findChildViewById<TextView>(view, R.id.lyricsText) ?: return@run
            missingId = R.id.nextButton
            val nextButton = ViewBindings.findChildViewById<ImageView>(view, R.id.nextButton) ?: return@run
            missingId = R.id.timeText
            val timeText = ViewBindings.findChildViewById<TextView>(view, R.id.timeText) ?: return@run
            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return FragmentPlayerBinding(
                view as LinearLayout, durationText, coverImage, nextButton, lyricsText,
                progressBar, listView, timeText, playButton, titleText
            )
        }
        // Reached only after some lookup returned null and left the run block.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun scrollToPosition() {
        // The list's layout manager must be a LinearLayoutManager, or the cast below throws.
        mScroller.targetPosition = position
        ((binding as FragmentPlayerBinding).listView.layoutManager as LinearLayoutManager).startSmoothScroll(mScroller)
    }

    /**
     * Call after changing repeatCount or intervalSeconds; the defaults of 2 show "2遍" and "2秒".
     */
    fun refreshCountTexts() {
        (binding as FragmentPlayerBinding).let{
            it.lyricsText.text = "$repeatCount" + "遍"
            it.titleText.text = "$intervalSeconds" + "秒"
        }
    }

    /**
     * Bound to the main looper when the fragment is constructed, so callbacks posted here run on
     * the UI thread.
     */
    @JvmField
    val handler= Handler(Looper.getMainLooper())

    override fun onDestroy() {
        super.onDestroy()
        // The shared media player is stopped and reset only when a task was started.
        if (progressTask!=null){
            handler.removeCallbacks(progressTask!!)
            DictVoiceManager.mediaPlayer?.stop()
            DictVoiceManager.mediaPlayer?.reset()
        }
        progressTask?.let{handler.removeCallbacks(it)}
    }

    @JvmField
    var repeatCount=2
    @JvmField
    var intervalSeconds=2

    /**
     * The same list instance the adapter holds; initView replaces its contents in place.
     */
    val items  = arrayListOf<PlayerRecyclerViewAdapter.PlayerItem>()

}
