/*
 * Shows a purchase dialog for one book. On init it loads the book's product labels over the
 * network. Tapping the title creates an order and hands it to WeChat Pay, whose success fires
 * onComplete. Both requests run in a Main-dispatcher scope that is cancelled when the window
 * detaches.
 */
package com.lorvato.renviro.module.book.dialog

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import app.api.BookApi
import dialog.BaseBindingDialog
import com.quasalor.http.exception.NetToastError
import com.quasalor.http.ktx.requestNetResult
import com.lorvato.renviro.databinding.DialogBuyBookBinding
import display.DensityUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.wechatpay.WeChatPayHelper
import toast.ToastUtil

class BookBuyDialog(val activity: FragmentActivity, val bookId: String, bookName: String) :
        BaseBindingDialog<DialogBuyBookBinding>(activity) {

    /**
     * The dialog owns this scope, not a lifecycle owner, so it must be cancelled on detach or
     * pending requests would keep touching the dialog's views.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Runs only after WeChat Pay reports success; the default does nothing.
     */
    @JvmField
    var onComplete: () -> Any? = {}

    override fun getWidthDp(): Float {
        return DensityUtils.dpToPx(420f)
    }

    override fun initViews() {
        scope.launch {
            val result = requestNetResult { BookApi.getApi().getBookProduct(bookId) }
            result.onSuccess {
                binding.titleText.text = it.buyBt
                // The price label is shown only when vipBt is non-empty.
                binding.priceText.visibility = if (it.vipBt.isNotEmpty()) View.VISIBLE else View.GONE
                binding.priceText.text = it.vipBt
                // The buy click is attached only after the product loads, so a failed load leaves
                // the title without an action.
                binding.titleText.setOnClickListener { buy(bookId) }
            }
            // Only a NetToastError reaches the user as a toast; any other failure is dropped.
            result.exceptionOrNull()?.run {
                if (this is NetToastError) {
                    ToastUtil.show(message)
                }
            }
        }
    }

    fun buy(id: String) {
        scope.launch {
            val result = requestNetResult { BookApi.getApi().createBookOrder(id) }
            result.onSuccess {
                WeChatPayHelper.startWeChatPay(activity, it,
                        onSuccess = {
                            onComplete()
                        },
                        onFailure = {

                        })
            }
            result.exceptionOrNull()?.run {
                if (this is NetToastError) {
                    ToastUtil.show(message)
                }
            }
        }
    }

    override fun applyWindowLayout() {
        super.applyWindowLayout()
        // Tapping the price label hides it and shows the title, which carries the buy click.
        binding.priceText.setOnClickListener {
            binding.priceText.visibility = View.GONE
            binding.titleText.visibility = View.VISIBLE
        }

    }

    override fun inflateBinding(inflater: LayoutInflater): DialogBuyBookBinding {
        return DialogBuyBookBinding.inflate(inflater)
    }

    override fun onDetachedFromWindow() {
        scope.cancel()
        super.onDetachedFromWindow()
    }
}
