/*
 * Renders an etymology section from a State2 value passed to render. Data lists each entry as two
 * inflated rows: a one-line PIE etymology with its meaning, then the derived word root, each with
 * its own click listener. An empty list or Idle collapses the row through the base class. NetError
 * and Error hide the content layout and show a single message text instead, and NetError's click
 * handler is built on this holder.
 */
package com.lorvato.renviro.module.learning.adapter.newdetails.viewholder

import android.text.TextUtils
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import callbacks.EmptyClickListener
import callbacks.EmptyRetryAction
import app.renviro.ui.EtymologyClickListener
import com.lorvato.renviro.R
import com.quasalor.http.bean.WordRootsRequestBean
import com.quasalor.tree.list.adapter.all.ActionClickListener
import com.lorvato.renviro.databinding.DetailsItemLineTextBinding
import com.lorvato.renviro.databinding.DetailsItemPointTextBinding
import com.lorvato.renviro.databinding.ItemNewDetailsEtymologicalAnalysisBinding
import com.lorvato.renviro.module.data.ClickHandler
import app.log2.Logger
import app.view.inflater

@StabilityInferred(parameters = 0)
class EtymologicalAnalysisViewHolder(val binding: ItemNewDetailsEtymologicalAnalysisBinding
) : DetailsItemBaseViewHolder(binding.root) {

    var onRetry: () -> Unit = EmptyRetryAction()

    /**
     * Each variant maps to one branch of render, which sets the visibility and content for that
     * case.
     */
    sealed class State2 {
        data class Data(val data: WordRootsRequestBean) : State2()

        // Both error variants carry only a display message; their toString gives the compact form
        // that render logs.
        data class Error(val message: String) : State2() {
            override fun toString(): String {
                return "Error(msg=$message)"
            }
        }

        data class NetError(val message: String) : State2() {
            override fun toString(): String = "NetError(msg=$message)"
        }

        // Idle carries no data, and render only collapses the row for it.
        object Idle : State2();
    }


    /**
     * Branches other than Idle set the visibility of both analysisText and contentLayout, so a
     * holder reused for a new state does not keep the old state's views; Idle relies on collapse
     * to hide everything.
     */
    fun render(state2: State2) {
        Logger.logDebug("bean: $state2")
        when (state2) {


            is State2.NetError -> {
                expand()
                binding.analysisText.visibility = View.VISIBLE
                binding.contentLayout.visibility = View.GONE
                binding.analysisText.text = binding.root.context.getString(R.string.please_check_the_network_connection_click_refresh)
                binding.analysisText.setOnClickListener(ClickHandler(this, 2))
            }

            is State2.Data -> {
                binding.analysisText.visibility = View.GONE
                val bean = state2.data
                // An empty list collapses the row instead of showing an empty box, and the early
                // return skips expand and the inflation below.
                if (bean.list.isEmpty()) {
                    collapse()
                    return
                }
                expand()
                val contentLayout = binding.contentLayout
                contentLayout.visibility = View.VISIBLE

                // Old rows are removed first, or each render would append another copy of every
                // entry; two entries always give four child views.
                contentLayout.removeAllViews()
                bean.list.forEach {
                    run {
                        val point = DetailsItemPointTextBinding.inflate(contentLayout.inflater, contentLayout, false);
                        val textView = point.textView
                        // A single line with an end ellipsis keeps a long meaning from making the
                        // row taller.
                        textView.setLines(1)
                        textView.ellipsize = TextUtils.TruncateAt.END
                        textView.text = "PIE${it.pieEtymology} ${it.meaning}"
                        textView.setOnClickListener(EtymologyClickListener(this, it))
                        contentLayout.addView(point.root)
                    }

                    run {
                        val lineTextBinding =
                            DetailsItemLineTextBinding.inflate(contentLayout.inflater, contentLayout, false);
                        val textView = lineTextBinding.textView;
                        textView.text = it.derivedWordRoot
                        textView.setOnClickListener(ActionClickListener(1, this, it))
                        contentLayout.addView(lineTextBinding.root)
                    }
                }
            }

            is State2.Error -> {
                // Error shows its message exactly as given, and its click listener, unlike
                // NetError's, is not built on this holder.
                expand()
                binding.analysisText.visibility = View.VISIBLE
                binding.contentLayout.visibility = View.GONE
                binding.analysisText.text = state2.message
                binding.analysisText.setOnClickListener(EmptyClickListener())
            }

            is State2.Idle -> {
                collapse()
            }
        }
    }
}
