/*
 * Shows a word's meanings as a list of headings and phrase rows above a swipeable pager of example
 * sentences. onViewCreated flattens the "list" argument twice: into MinoMexItem rows for
 * MeaningAdapter, and into one page per Meaning for VPAdapter. Swiping the pager writes
 * currentPhrase, resizes the page dots and sends a "phrase" payload so the list only recolours its
 * rows. The icon flips hideTranslation and sends a "translation" payload to the pager. The
 * arguments "list" and "bean" must be present before the view is created, and "word" gives the
 * title.
 */
package com.lorvato.renviro.module.learning.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.quasalor.http.bean.MinoMexRequestBean
import com.lorvato.renviro.R
import com.lorvato.renviro.databinding.DialogNewMeaningBinding
import display.ScreenUtil
import display.DensityUtils.spToPx
import display.DensityUtils.dpToPx
import minomex.MinoMexItem
import app.log2.Logger
import java.util.Locale

class NewMeaningDialog : DialogFragment() {
    private lateinit var binding: DialogNewMeaningBinding
    /**
     * A missing "word" argument becomes an empty title rather than failing.
     */
    private val word: String by lazy { requireArguments().getString("word").orEmpty() }
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private val meanings: List<MinoMexRequestBean.Meanings> by lazy {
        // The arguments must hold a serialized list under "list". A different type fails with
        // ClassCastException on first access.
        requireArguments().getSerializable("list") as List<MinoMexRequestBean.Meanings>
    }
    /**
     * The phrase of this Meaning picks the page shown first and the row highlighted first.
     */
    @Suppress("DEPRECATION")
    private val focusMeaning: MinoMexRequestBean.Meanings.Meaning by lazy {
        requireArguments().getSerializable("bean") as MinoMexRequestBean.Meanings.Meaning
    }
    /**
     * Both adapters read this flag when binding, so a flip needs a rebind to take effect.
     */
    var hideTranslation = false
    /**
     * Starts as the focused phrase and then follows the selected page. Rows whose phrase equals it
     * are drawn in the theme colour.
     */
    var currentPhrase = ""

    private lateinit var meaningAdapter: MeaningAdapter
    private lateinit var viewPagerAdapter: VPAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return DialogNewMeaningBinding.inflate(inflater, container, false)
            .also {
                binding = it
            }.root
    }


    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The dialog is 19/20 of the screen width, for example 1080 px becomes 1026 px, and as
            // tall as its content.
            window.setLayout(ScreenUtil.getScreenWidth(window.context) * 19 / 20, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.text = word
        val items = ArrayList<MinoMexItem>()
        for (i in meanings.indices) {
            val meaning = meanings[i]
            val tips = meaning.meaning ?: ""
            items.add(MinoMexItem.RawItem(tips))
            // groupBy keeps phrases in first-seen order, and each phrase gets one row showing its
            // entry with the largest year. Every entry needs a non-null year, or `!!` throws.
            for ((phrase, value) in meaning.list.groupBy { it.phrase }) {
                items.add(MinoMexItem.MeaningItem(value.maxBy { it.year!! }))
            }
        }
        currentPhrase = focusMeaning.phrase
        meaningAdapter = MeaningAdapter(items)
        binding.meaningList.adapter = meaningAdapter


        // The pager gets every entry with no grouping, so a phrase listed with three years has
        // three pages but only one list row.
        val phraseMeanings = ArrayList<MinoMexRequestBean.Meanings.Meaning>()
        meanings.forEach {
            phraseMeanings.addAll(it.list)
        }
        binding.contentLayout.removeAllViews()
        // One dot per page. The first starts 8dp wide, as if page 0 were selected, and the rest
        // are 4dp.
        repeat(phraseMeanings.size) {
            val width = if (it == 0) dpToPx(8) else dpToPx(4)
            val height = dpToPx(4)
            val view = View(requireContext()).apply {
                setBackgroundResource(R.drawable.corner_progress)
            }
            val layoutParams = ViewGroup.MarginLayoutParams(width, height)
            layoutParams.marginStart = dpToPx(3)
            layoutParams.marginEnd = dpToPx(3)
            binding.contentLayout.addView(view, layoutParams)
        }
        val pageCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                repeat(binding.contentLayout.childCount) {
                    // The dot at the selected position becomes 8dp wide and the others shrink to
                    // 4dp. Reassigning layoutParams makes the new width take effect.
                    binding.contentLayout.getChildAt(it).isSelected = it == position
                    val child = binding.contentLayout.getChildAt(it)
                    val layoutParams = child.layoutParams
                    layoutParams.width = dpToPx(
                        if (it == position) 8 else 4
                    )
                    child.layoutParams = layoutParams
                }
                // position indexes the same list the pager adapter shows, so it always lies within
                // phraseMeanings.
                this@NewMeaningDialog.currentPhrase = phraseMeanings[position].phrase
                // A "phrase" payload sends each row to the payload bind, which only updates
                // colours and keeps text and padding.
                meaningAdapter.notifyItemRangeChanged(0, meaningAdapter.items.size , "phrase")
            }
        }
        // The callback is registered before setCurrentItem, so jumping to the focused page updates
        // the dots and currentPhrase.
        binding.viewPager.registerOnPageChangeCallback(pageCallback)
        viewPagerAdapter = VPAdapter(word, phraseMeanings)
        binding.viewPager.adapter = viewPagerAdapter
        // If no entry has the focused phrase, index is -1 and the pager stays on its first page.
        val index = phraseMeanings.indexOfFirst { it.phrase == focusMeaning.phrase }
        if (index > -1)
            binding.viewPager.setCurrentItem(index, false)

        binding.iconImage.setOnClickListener {
            hideTranslation = !hideTranslation
            // Only the translation visibility of bound pages changes; pages bound later read the
            // flag in the full bind.
            viewPagerAdapter.notifyItemRangeChanged(0, viewPagerAdapter.itemCount, "translation")
        }
    }


    /**
     * Every row is a plain TextView, so a recycled view can carry the padding and colour of
     * another item type.
     */
    inner class MeaningAdapter(val items: ArrayList<MinoMexItem>) :
        RecyclerView.Adapter<MeaningAdapter.ViewHolder>() {


        inner class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val textView = TextView(parent.context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                setTextColor(parent.context.getColor(R.color.applyEndColor))
                val layoutParams =
                    ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                layoutParams.bottomMargin = dpToPx(5)
                this.layoutParams = layoutParams
            }
            return ViewHolder(textView)
        }

        /**
         * Any non-empty payload list, whatever its content, recolours MeaningItem rows only. An
         * empty list falls back to the full bind.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
            if (payloads.isEmpty()){
                super.onBindViewHolder(holder, position, payloads)
                return
            }
            val item = items[position]
            for (payload in payloads) {
                if (item is MinoMexItem.MeaningItem){
                    val isSelected = item.meaning.phrase == currentPhrase
                    if (isSelected)
                        holder.textView.setTextColor(holder.textView.context.getColor(R.color.theme))
                    else
                        holder.textView.setTextColor(holder.textView.context.getColor(R.color.applyEndColor))

                }
            }
        }
        /**
         * Each branch sets text, padding and colour, so a view recycled from another item type is
         * fully overwritten.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            when (item) {
                is MinoMexItem.RawItem -> {
                    holder.textView.text = "${item.value}"
                    holder.textView.setPadding(0, 0, 0, 0)
                    holder.textView.setTextColor(holder.textView.context.getColor(R.color.applyEndColor))
                }

                is MinoMexItem.MeaningItem -> {
                    val meaning = item.meaning
                    val isSelected = meaning.phrase == currentPhrase
                    if (isSelected)
                        holder.textView.setTextColor(holder.textView.context.getColor(R.color.theme))
                    else
                        holder.textView.setTextColor(holder.textView.context.getColor(R.color.applyEndColor))

                    // A row reads as the phrase, a space, then its translation, indented 10dp at
                    // the start.
                    holder.textView.text = String.format("%s %s", meaning.phrase, meaning.phraseTrans)
                    holder.textView.setPaddingRelative(
                        dpToPx(10),
                        holder.textView.paddingTop,
                        holder.textView.paddingEnd,
                        holder.textView.paddingBottom
                    )
                }

                is MinoMexItem.TextItem -> {
                    holder.textView.text = item.text
                    holder.textView.setPadding(0, 0, 0, 0)
                    holder.textView.setTextColor(holder.textView.context.getColor(R.color.applyEndColor))
                }
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

    }

    /**
     * One page per Meaning: the sentence with the word highlighted, its translation and its
     * location.
     */
    inner class VPAdapter(val word: String, val meanings: ArrayList<MinoMexRequestBean.Meanings.Meaning>) :
        RecyclerView.Adapter<VPAdapter.ViewHolder>() {
        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * The item layout must contain these ids; a missing one throws when the holder is
             * created.
             */
            val phraseView = view.findViewById<TextView>(R.id.phraseView)!!
            val translationView = view.findViewById<TextView>(R.id.translationView)!!
            val locationView = view.findViewById<TextView>(R.id.locationView)!!
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_dialog_new_meaning, parent, false))
        }

        /**
         * Only the "translation" payload is handled; other payloads leave the page unchanged.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads)
                return
            }
            for (payload in payloads) {
                if (payload == "translation") {
                    holder.translationView.visibility = if (hideTranslation) View.GONE else View.VISIBLE
                }
            }
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val meaning = meanings[position]
            val phrase = word
            val sentence = meaning.sentence
            var simpleWord = phrase
            // Pick the inflected form of the word that appears in the sentence
            when {
                // The first matching case wins, and these contains checks are case-sensitive. For
                // word "make" and sentence "making", "makeing" fails and "mak"+"ing" matches. For
                // "walk" and "walked", both -ing forms fail and "walked" matches. Dropping the
                // last character needs a non-empty word.
                sentence.contains(phrase + "ing") -> simpleWord = phrase + "ing"
                sentence.contains(phrase.substring(0, phrase.length - 1) + "ing") -> simpleWord = phrase.substring(0, phrase.length - 1) + "ing"
                sentence.contains(phrase + "ed") -> simpleWord = phrase + "ed"
                sentence.contains(phrase + "d") -> simpleWord = phrase + "d"
                sentence.contains(phrase + "s") -> simpleWord = phrase + "s"
                sentence.contains(phrase + "es") -> simpleWord = phrase + "es"
            }
            Logger.logDebug("$phrase $simpleWord $sentence")

            // Both strings are lowercased before the search, so "Making" still matches "making".
            // Only the first occurrence is found.
            val indexOf = sentence.lowercase(Locale.getDefault()).indexOf(simpleWord.lowercase(Locale.getDefault()), ignoreCase = false)

            // The matched span is drawn at 15sp, white and fake-bold. With no match, the sentence
            // is shown unstyled.
            val spannableString = SpannableStringBuilder(sentence).apply {
                if (indexOf > -1)
                    setSpan(
                        object : AbsoluteSizeSpan(spToPx(15), false) {
                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.color = Color.WHITE
                                ds.isFakeBoldText = true
                            }
                        },
                        indexOf,
                        indexOf + simpleWord.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
            }
            holder.phraseView.text = spannableString
            // Visibility is set on every full bind, so a recycled page follows the current
            // hideTranslation value.
            holder.translationView.visibility = if (hideTranslation) View.GONE else View.VISIBLE
            holder.translationView.text = meaning.sentenceTrans
            holder.locationView.text = meaning.location
        }

        override fun getItemCount(): Int {
            return meanings.size
        }
    }


}
