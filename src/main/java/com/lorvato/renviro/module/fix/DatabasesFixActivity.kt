/*
 * Shows progress while DatabaseFixer repairs the databases, then opens MainActivity. initView
 * swallows back presses. createBinding checks that the layout's required child views exist before
 * it builds the binding. initData starts the repair and feeds its progress and step text into the
 * bound progress bar and title.
 */
package com.lorvato.renviro.module.fix

import android.content.Intent
import android.view.LayoutInflater
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.lorvato.renviro.base.VBBaseActivity
import com.lorvato.renviro.database.helpers.DatabaseFixer
import com.lorvato.renviro.databinding.DatabasesFixActivityBinding
import com.lorvato.renviro.module.MainActivity
import kotlinx.coroutines.launch

class DatabasesFixActivity : VBBaseActivity<DatabasesFixActivityBinding>() {
    override fun initView() {
        // Back navigation is disabled while the databases are being repaired
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            // The callback is created enabled, so this empty handler consumes every back press.
            override fun handleOnBackPressed() {

            }
        }
        // Registering with the activity as lifecycle owner removes the callback when the activity
        // is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun initData() {
        // The repair runs in a coroutine cancelled with the activity's lifecycle; on done,
        // MainActivity starts with no transition animation and finish() keeps back navigation from
        // returning here.
        lifecycleScope.launch {
            // Max is set before progress because ProgressBar clamps progress to the current max:
            // with max 100, current 150 of 200 set first would show 100.
            DatabaseFixer().fix(this@DatabasesFixActivity, progress = { current, total ->
                binding.progressBar.max = total
                binding.progressBar.progress = current
            }, start = {
            }, stepText = {
                binding.titleView.text = it
            }, done = {
                startActivity(
                    Intent(
                        this@DatabasesFixActivity,
                        MainActivity::class.java
                    )
                )
                overridePendingTransition(0, 0)
                finish()
            })
        }
    }

    override fun createBinding(inflater: LayoutInflater): DatabasesFixActivityBinding {
        val view = inflater.inflate(2131427472, null, false)
        // missingId always holds the ID currently being checked, so the exception names the first
        // absent view.
        var missingId = 2131231328
        if (ViewBindings.findChildViewById<Guideline>(view, 2131231328) != null) {
            missingId = com.lorvato.renviro.R.id.progress_bar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, com.lorvato.renviro.R.id.progress_bar)
            if (progressBar != null) {
                missingId = com.lorvato.renviro.R.id.text
                val textView = ViewBindings.findChildViewById<AppCompatTextView>(view, com.lorvato.renviro.R.id.text)
                if (textView != null) {
                    missingId = 2131232629
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131232629) != null) {
                        return DatabasesFixActivityBinding(view as ConstraintLayout, progressBar, textView)
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into a readable name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
