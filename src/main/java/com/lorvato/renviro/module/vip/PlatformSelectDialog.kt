package com.lorvato.renviro.module.vip

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.media.R
import androidx.viewbinding.ViewBindings
import com.lorvato.renviro.databinding.DialogPlatformSelectBinding
import com.lorvato.renviro.manager.UnitCallback
import com.lorvato.renviro.module.main.setting.AgreementOrPaymentClickListener
import com.lorvato.renviro.module.main.setting.HelpOrPaymentClickListener
import com.lorvato.renviro.module.main.setting.SettingsOrPaymentClickListener
import android.widget.LinearLayout
import dialog.BaseBindingDialog

/**
 * amount is inserted into the pay button text exactly as passed, with no formatting.
 */
class PlatformSelectDialog(
    activity: FragmentActivity,
    val amount: String,
) : BaseBindingDialog<DialogPlatformSelectBinding>(activity) {

    override fun getHeightRatio(): Float {
        return 0.4f
    }

    override fun initViews() {

    }

    /**
     * 1 shows iconFirst and 2 shows iconSecond. Any other value hides both marks.
     */
    var selectedPlatform: Int = 1
    var onPlatformSelected: (Int) -> Any? = UnitCallback(1)

    /**
     * Listeners are attached here rather than in initViews. updateViews then runs so the marks and
     * button text match selectedPlatform and amount from the start.
     */
    override fun applyWindowLayout() {
        super.applyWindowLayout()
        window?.navigationBarColor = context.getColor(2131100434)

      binding.apply {
          containerFirst.setOnClickListener(HelpOrPaymentClickListener(this@PlatformSelectDialog, 1))
          containerSecond.setOnClickListener(SettingsOrPaymentClickListener(this@PlatformSelectDialog, 1))
          nameText.setOnClickListener(AgreementOrPaymentClickListener(this@PlatformSelectDialog, 1))
          iconThird.setOnClickListener(
              com.lorvato.renviro.module.account.AccountClickListener(
                  this@PlatformSelectDialog,
                  2
              ))
      }
        updateViews()
    }

    /**
     * Every view below must exist in the inflated layout, including the ones that are checked but
     * not kept in the binding.
     */
    override fun inflateBinding(inflater: LayoutInflater): DialogPlatformSelectBinding {
        val view = inflater.inflate(2131558508, null, false)
        // id of the view checked last, reported when a required view is missing
        var id = 2131361957
        if (ViewBindings.findChildViewById<CardView>(view, 2131361957) != null) {
            id = 2131361979
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131361979) != null) {
                id = 2131362332
                val iconFirst = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362332)
                if (iconFirst != null) {
                    id = 2131362333
                    val iconSecond = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362333)
                    if (iconSecond != null) {
                        id = 2131362344
                        val iconThird = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362344)
                        if (iconThird != null) {
                            id = 2131362419
                            val containerFirst = ViewBindings.findChildViewById<LinearLayout>(view, 2131362419)
                            if (containerFirst != null) {
                                id = 2131362420
                                val containerSecond = ViewBindings.findChildViewById<LinearLayout>(view, 2131362420)
                                if (containerSecond != null) {
                                    id = R.id.text
                                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text) != null) {
                                        id = 2131362985
                                        if (ViewBindings.findChildViewById<TextView>(view, 2131362985) != null) {
                                            id = 2131363028
                                            val nameText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363028)
                                            if (nameText != null) {
                                                id = 2131363034
                                                if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363034) != null) {
                                                    id = 2131363058
                                                    if (ViewBindings.findChildViewById<TextView>(view, 2131363058) != null) {
                                                        // Only the root and six views are kept. The other
                                                        // lookups are existence checks only.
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
        val resourceName = view.resources.getResourceName(id)
        // The message names the missing view by its resource name, such as "package:id/name".
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun updateViews() {
        binding.iconFirst.visibility = if (selectedPlatform == 1) View.VISIBLE else View.GONE
        binding.iconSecond.visibility = if (selectedPlatform == 2) View.VISIBLE else View.GONE
        // For example, amount "68" gives "立即支付 ¥68".
        binding.nameText.text = "立即支付 ¥$amount"
    }

}
