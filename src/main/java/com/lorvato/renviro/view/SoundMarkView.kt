/*
 * Shows a word's UK and US phonetic marks in two text views with play buttons, in either a plain
 * mode or a verbose mode with fixed labels. setSoundMarks stores the marks, then either hands off
 * to showVerbose or lays out the plain text. resetMode clears the verbose flag and re-runs
 * setSoundMarks with the stored marks, so the marks should be set before it is called.
 * setLocalSoundMark pulls bracketed marks out of a string and passes up to two of them to
 * setSoundMarks. Taps play currentWord through DictVoiceManager, so setWord should run before any
 * tap; a tap on a text also stores the play type that plain-mode layouts later read.
 */
package com.lorvato.renviro.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.media.R as MediaR
import com.lorvato.renviro.R
import com.lorvato.renviro.manager.DictVoiceManager
import display.DensityUtils

/**
 * 音标显示视图
 * 
 * 该组件用于显示音标和播放按钮，支持普通模式和详细模式。
 * 在普通模式下，它会显示单词的音标，可以根据播放类型过滤显示英标或美标。
 * 在详细模式下，它会显示英音、美音标签以及对应的播放按钮。
 */
class SoundMarkView @JvmOverloads constructor(
    context: Context, 
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    /** 是否启用详细模式 */
    var verboseMode = false
    /** 英音文本视图 */
    val ukText: TextView
    /** 美音文本视图 */
    val usText: TextView
    /** 英音播放按钮 */
    val ukPlayButton: ImageView
    /** 美音播放按钮 */
    val usPlayButton: ImageView
    /** 英音音标 */
    var ukSoundMark = ""
    /** 美音音标 */
    var usSoundMark = ""
    /** 当前单词 */
    var currentWord = ""
    
    /**
     * The layout is inflated into this view itself, so the findViewById lookups below find the
     * children just added and must stay after the inflate.
     */
    init {
        this.gravity = Gravity.CENTER
        LayoutInflater.from(context).inflate(R.layout.view_sound_mark, this, true)
        
        ukText = findViewById(R.id.text1)
        // The US text id comes from the androidx.media resources, not from the app's own R.
        usText = findViewById(MediaR.id.text2)
        ukPlayButton = findViewById(R.id.audio_icon1)
        usPlayButton = findViewById(R.id.audio_icon2)
        
        // 设置英音播放按钮点击事件
        ukPlayButton.setOnClickListener {
            DictVoiceManager.playWord(currentWord, 2, null)  // 播放类型2表示英音
        }
        
        // 设置美音播放按钮点击事件
        usPlayButton.setOnClickListener {
            DictVoiceManager.playWord(currentWord, 1, null)  // 播放类型1表示美音
        }
        
        // 设置英音文本点击事件，同时更新播放类型
        ukText.setOnClickListener {
            // The play type is stored before playing, so the next plain-mode setSoundMarks shows
            // only this mark when both marks exist.
            DictVoiceManager.setAudioPlayType(2)
            DictVoiceManager.playWord(currentWord, 2, null)
        }
        
        // 设置美音文本点击事件，同时更新播放类型
        usText.setOnClickListener {
            DictVoiceManager.setAudioPlayType(1)
            DictVoiceManager.playWord(currentWord, 1, null)
        }
    }

    /**
     * 重置视图模式为普通模式
     */
    fun resetMode(){
        // Replaying the stored marks rebuilds plain-mode visibility and padding; if both marks are
        // empty, both texts end up hidden.
        verboseMode = false
        setSoundMarks(ukSoundMark, usSoundMark)
    }
    
    /**
     * 切换到详细模式，显示音标和播放按钮
     */
    fun showVerbose(){
        verboseMode = true
        this.ukText.text = "英音"
        this.usText.text = "美音"
        // Clears only the right padding, which plain mode may have set to 16 dp on the UK text,
        // and keeps the other sides.
        this.ukText.setPadding(ukText.paddingLeft, ukText.paddingTop, 0, ukText.paddingBottom)
        // 在详细模式下显示播放按钮
        ukPlayButton.visibility = View.VISIBLE
        usPlayButton.visibility = View.VISIBLE
        // 确保文本视图可见
        ukText.visibility = View.VISIBLE
        usText.visibility = View.VISIBLE
    }

    /**
     * 设置音标
     * 
     * @param uk 英音音标
     * @param us 美音音标
     */
    @SuppressLint("SetTextI18n")
    fun setSoundMarks(uk: String, us: String) {
        this.ukSoundMark = uk
        this.usSoundMark = us
        // In verbose mode the marks are only stored; the texts show the labels, not the marks.
        if (this.verboseMode) {
            showVerbose()
            return
        }
        // 在普通模式下隐藏播放按钮
        ukPlayButton.visibility = View.GONE
        usPlayButton.visibility = View.GONE
        // Slashes are stripped, so marks render the same with or without them; "/həˈləʊ/" becomes
        // "həˈləʊ" and is shown as "英 /həˈləʊ/".
        val uk2 = uk.replace("/", "")
        val us2 = us.replace("/", "")
        // 根据有效文本显示或隐藏文本视图
        ukText.visibility = if (uk2.isNotEmpty()) View.VISIBLE else View.GONE
        usText.visibility = if (us2.isNotEmpty()) View.VISIBLE else View.GONE
        
        // 设置音标文本
        ukText.text = "英 /${uk2}/"
        usText.text = "美 /${us2}/"

        /**
         *  英美音同时有，且只显示一种播放音的音标
         **/
        if (uk2.isNotEmpty() && us2.isNotEmpty()) {
            // 根据当前播放类型筛选显示文本
            if (DictVoiceManager.getAudioPlayType() == 2) {
                // When both marks exist, only the one matching the stored play type stays visible:
                // type 2 shows UK, type 1 shows US, and any other value hides both.
                ukText.visibility = View.VISIBLE
            } else {
                ukText.visibility = View.GONE
            }
            if (DictVoiceManager.getAudioPlayType() == 1) {
                usText.visibility = View.VISIBLE
            } else {
                usText.visibility = View.GONE
            }
        }

        // 英式和美式音标都存在
        if (uk2.isNotEmpty() && us2.isNotEmpty()) {
            // With both marks present, the UK text gets 16 dp of right padding as a gap before the
            // US text.
            ukText.setPadding(0, ukText.paddingTop, DensityUtils.dpToPx(16), ukText.paddingBottom)
            usText.setPadding(0, 0, 0, 0)
        }
        
        // 仅有美式音标
        if (uk2.isEmpty() && us2.isNotEmpty()) {
            ukText.setPadding(0, ukText.paddingTop, DensityUtils.dpToPx(16), ukText.paddingBottom)
            usText.setPadding(0, 0, 0, 0)
        }
        
        // 仅有英式音标
        if (uk2.isNotEmpty() && us2.isEmpty()) {
            ukText.setPadding(0, ukText.paddingTop, 0, ukText.paddingBottom)
            usText.setPadding(0, 0, 0, 0)
        }
        
        // 两种音标都不存在
        if (uk2.isEmpty() && us2.isEmpty()) {
            ukText.setPadding(0, ukText.paddingTop, 0, ukText.paddingBottom)
            usText.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * 设置本地音标（通常从其他文本中提取方括号内的内容）
     * 
     * @param localSoundMark 本地音标，通常格式为 [...] 或 [...] [...] 或纯文本
     */
    fun setLocalSoundMark(localSoundMark: String) {
        // 隐藏播放按钮
        ukPlayButton.visibility = View.GONE
        usPlayButton.visibility = View.GONE
        // Empty input clears both texts but leaves their visibility unchanged.
        if(localSoundMark.isEmpty()){
            ukText.text = ""
            usText.text = ""
            return
        }
        // 从文本中提取方括号内的内容
        val regex = "\\[(.*?)]".toRegex()
        val bl = regex.findAll(localSoundMark).map { it.groupValues[1] }.toList()
        
        // With no brackets or more than two groups, the raw text is kept in ukText but hidden, and
        // usText's visibility is left as it was.
        when(bl.size){
            0 -> {
                // 没有找到方括号内容时设置原文本，但隐藏文本视图
                ukText.text = localSoundMark
                ukText.visibility = View.GONE
                usText.text = ""
            }
            // A single group is taken as the UK mark, with an empty US mark.
            1 -> setSoundMarks(bl[0], "")
            2 -> setSoundMarks(bl[0], bl[1])
            else -> {
                // 超过2个方括号内容时设置原文本，但隐藏文本视图
                ukText.text = localSoundMark
                usText.text = ""
                ukText.visibility = View.GONE
            }
        }
    }

    /**
     * 设置当前单词，用于播放音频
     * 
     * @param word 单词字符串
     */
    fun setWord(word: String) {
        // The word is only stored here; the click listeners read it when tapped.
        currentWord = word
    }
}
