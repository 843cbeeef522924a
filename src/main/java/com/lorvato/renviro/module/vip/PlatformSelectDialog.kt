/*
 * Bottom-style dialog that shows a payment choice between two platforms and a pay button labelled
 * with the amount. The base class calls inflateBinding, which checks the whole layout, and
 * applyWindowLayout, which wires click listeners and then draws the current state. updateViews
 * reads two values: selectedPlatform decides which check icon shows, and the fixed amount goes
 * into the button text. Each click listener gets the dialog itself, so the dialog's public state
 * is shared between it and those listeners.
 */
package com.lorvato.renviro.module.vip

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.lorvato.renviro.R
import androidx.viewbinding.ViewBindings
import com.lorvato.renviro.databinding.DialogPlatformSelectBinding
import com.lorvato.renviro.manager.UnitCallback
import com.lorvato.renviro.module.main.setting.AgreementOrPaymentClickListener
import com.lorvato.renviro.module.main.setting.HelpOrPaymentClickListener
import com.lorvato.renviro.module.main.setting.SettingsOrPaymentClickListener
import android.widget.LinearLayout
import dialog.BaseBindingDialog

class PlatformSelectDialog(
    activity: FragmentActivity,
    val amount: String,
) : BaseBindingDialog<DialogPlatformSelectBinding>(activity) {

    /**
     * Fixed value returned to the base dialog's height hook. It does not depend on content or
     * screen size.
     */
    override fun getHeightRatio(): Float {
        return 0.4f
    }

    override fun initViews() {

    }

    /**
     * Only 1 and 2 are shown by updateViews, each making its own icon visible. Any other value
     * hides both icons. Changing this value does not refresh the views until updateViews runs
     * again.
     */
    var selectedPlatform: Int = 1
    /**
     * A public, replaceable Int callback. Its default is a UnitCallback built with 1.
     */
    var onPlatformSelected: (Int) -> Any? = UnitCallback(1)

    /**
     * The base layout is applied first. Listeners and updateViews then use binding, so they must
     * come after it exists.
     */
    override fun applyWindowLayout() {
        super.applyWindowLayout()
        window?.navigationBarColor = context.getColor(R.color.dialog_navigation_bar)

      binding.apply {
          // Each listener is built with this dialog and a number. iconThird's account listener
          // gets 2, while the other three get 1.
          containerFirst.setOnClickListener(HelpOrPaymentClickListener(this@PlatformSelectDialog, 1))
          containerSecond.setOnClickListener(SettingsOrPaymentClickListener(this@PlatformSelectDialog, 1))
          nameText.setOnClickListener(AgreementOrPaymentClickListener(this@PlatformSelectDialog, 1))
          iconThird.setOnClickListener(
              com.lorvato.renviro.module.account.AccountClickListener(
                  this@PlatformSelectDialog,
                  2
              ))
      }
        // Runs last so the first selection and the amount label show as soon as the window is set
        // up.
        updateViews()
    }

    /**
     * Inflates with no parent and no attach, then checks the required children one at a time. Each
     * step sets id before its lookup, so a failure reports the first missing view. For example, if
     * iconSecond is absent, id is left at iconSecond and the exception names it.
     */
    override fun inflateBinding(inflater: LayoutInflater): DialogPlatformSelectBinding {
        val view = inflater.inflate(R.layout.dialog_platform_select, null, false)
        // id of the view checked last, reported when a required view is missing
        var id = R.id.platformCard
        // platformCard, platformContent, text, platformHintText, platformTitleText and
        // platformTipText are only checked for presence. They are never passed to the binding.
        if (ViewBindings.findChildViewById<CardView>(view, R.id.platformCard) != null) {
            id = R.id.platformContent
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.platformContent) != null) {
                id = R.id.iconFirst
                val iconFirst = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iconFirst)
                if (iconFirst != null) {
                    id = R.id.iconSecond
                    val iconSecond = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iconSecond)
                    if (iconSecond != null) {
                        id = R.id.iconThird
                        val iconThird = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iconThird)
                        if (iconThird != null) {
                            id = R.id.containerFirst
                            val containerFirst = ViewBindings.findChildViewById<LinearLayout>(view, R.id.containerFirst)
                            if (containerFirst != null) {
                                id = R.id.containerSecond
                                val containerSecond = ViewBindings.findChildViewById<LinearLayout>(view, R.id.containerSecond)
                                if (containerSecond != null) {
                                    id = R.id.text
                                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text) != null) {
                                        id = R.id.platformHintText
                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.platformHintText) != null) {
                                            id = R.id.nameText
                                            val nameText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.nameText)
                                            if (nameText != null) {
                                                id = R.id.platformTitleText
                                                if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.platformTitleText) != null) {
                                                    id = R.id.platformTipText
                                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.platformTipText) != null) {
                                                        // Reached only when all twelve lookups succeed. The
                                                        // root is passed as a ConstraintLayout, along with
                                                        // six child views.
                                                        return DialogPlatformSelectBinding(
                                                            view as ConstraintLayout,
                                                            iconFirst, iconSecond, iconThird,
                                                            containerFirst, containerSecond, nameText
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, which makes the error message
        // specific.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The label uses amount exactly as given, so an amount of "68" gives "立即支付 ¥68".
     */
    fun updateViews() {
        binding.iconFirst.visibility = if (selectedPlatform == 1) View.VISIBLE else View.GONE
        binding.iconSecond.visibility = if (selectedPlatform == 2) View.VISIBLE else View.GONE
        binding.nameText.text = "立即支付 ¥$amount"
    }

}
