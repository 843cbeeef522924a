/*
 * Fragment for recalling a word's meaning. It reads a Details item from its "word" argument, then
 * hands that item's meanings to meaningsView after setTrsAlpha(0.0f). It wires the three texts and
 * the root layout to click listeners built from this fragment, and getWord2 gives the base class
 * the word to pronounce.
 */
package com.lorvato.renviro.module.learningnew.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorvato.renviro.databinding.LearningModuleFragmentRecollectorBinding
import com.lorvato.renviro.module.details.MultiActionClickListener
import com.lorvato.renviro.module.learningnew.bean.Details

/**
 * 回忆释义
 */
class NewFragmentRecollect : BaseLearnChildFragment<LearningModuleFragmentRecollectorBinding>() {


    /**
     * Lazy, so the argument is read on first use; the cast throws if "word" is missing or not a
     * Details.
     */
    val details by lazy {
        arguments?.getSerializable("word") as Details
    }

   var onRememberClick: () -> Unit =EmptyAction()

    var onForgetClick: () -> Unit =WordMaskAction(0)

    var onNextClick: () -> Unit =NoOpAction()



    override fun getWord2(): String {
        // Explicit casts are needed because a delegated property cannot be smart-cast; the when is
        // exhaustive over the sealed type, so a new Details subtype fails to compile until it gets
        // a branch here.
        return when (details) {
            is Details.PhraseData -> {
                (details as Details.PhraseData).data.word
            }

            is Details.OfflineWordInfo ->{
                (details as Details.OfflineWordInfo).data.word
            }

            is Details.OnlineWordInfo -> {
                (details as Details.OnlineWordInfo).data.word
            }
        }
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LearningModuleFragmentRecollectorBinding {
        return LearningModuleFragmentRecollectorBinding.inflate(inflater, container, false)
    }


    override fun onInitData() {
       // Copying to a local lets each branch smart-cast; phrase and offline items use fullMeaning,
       // online items use meanings.
       when (val details = details) {
            is Details.PhraseData -> {
                binding.meaningsView.setTrsAlpha(0.0f)
                binding.meaningsView.setData(details.data.fullMeaning)
            }

            is Details.OfflineWordInfo -> {
                binding.meaningsView.setTrsAlpha(0.0f)
                binding.meaningsView.setData(details.data.fullMeaning)
            }

            is Details.OnlineWordInfo -> {
                binding.meaningsView.setTrsAlpha(0.0f)
                binding.meaningsView.setData(details.data.meanings)
            }
       }
    }


    override fun initView(view: View) {
        super.initView(view)
        binding.run {
            textThree.setOnClickListener(MultiActionClickListener(this@NewFragmentRecollect, 1))
            textTwo.setOnClickListener(FragmentClickListener(this@NewFragmentRecollect, 0))
            textOne.setOnClickListener(FragmentClickListener2(this@NewFragmentRecollect, 0))
            rootLayout.setOnClickListener(MineHeaderClickListener(this@NewFragmentRecollect, 0))
        }
    }

}
