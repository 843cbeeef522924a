package com.lorvato.renviro.module.vip

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.view.setDebouncedClickListener
import com.lorvato.renviro.R
import com.lorvato.renviro.databinding.ActivityVipOpenSheetBinding
import com.lorvato.renviro.databinding.ItemVipProductBinding
import com.lorvato.renviro.module.details.DetailsActionHandler
import com.lorvato.renviro.module.details.DetailsEventForwarder
import com.lorvato.renviro.module.main.data.DataClickListener
import com.quasalor.common.base.VBBaseActivity
import com.quasalor.http.bean.member.ProductBean
import com.quasalor.http.exception.NetToastError
import com.quasalor.http.ktx.requestNetResult
import kotlinx.coroutines.launch
import toast.ToastUtil

/**
 * The native membership sheet: products from the server, a payment platform, and the pay button
 * (messageText) that creates the order and starts the payment (PayClickListener).
 */
class VipOpenSheetActivity : VBBaseActivity<ActivityVipOpenSheetBinding>() {

    enum class Platform { WECHAT, ALIPAY }

    val items = mutableListOf<ProductBean.Product>()
    var platform = Platform.WECHAT
        private set

    private lateinit var adapter: Adapter

    override fun createBinding(inflater: LayoutInflater) = ActivityVipOpenSheetBinding.inflate(inflater)

    override fun initView() {
        adapter = Adapter(items, DetailsActionHandler(this, 1))
        binding.itemList.layoutManager = LinearLayoutManager(this)
        binding.itemList.adapter = adapter
        // The sheet closes only through its close icon: back presses are consumed.
        onBackPressedDispatcher.addCallback(this, VipOpenSheetBackCallback())
        binding.iconImage.setOnClickListener { finish() }
        binding.actionText.text = "常见问题"
        binding.actionText.setOnClickListener { DetailsEventForwarder(this, 1).invoke(null) }
        val platformClick = DataClickListener(this, 2)
        findViewById<View>(R.id.payAlipayLayout).setOnClickListener(platformClick)
        findViewById<View>(R.id.payWechatLayout).setOnClickListener(platformClick)
        selectPlatform(platform)
        binding.messageText.setDebouncedClickListener(800L, PayClickListener(this, adapter))
    }

    override fun setupListeners() {
        binding.progressIndicator.visibility = View.VISIBLE
        lifecycleScope.launch {
            requestNetResult { loadProducts() }.onSuccess {
                binding.titleText.text = it.benefitsTitle
                items.clear()
                items.addAll(it.products)
                adapter.select(0)
            }.onFailure {
                if (it is NetToastError) ToastUtil.show(it.message)
            }
            binding.progressIndicator.visibility = View.GONE
        }
    }

    fun selectPlatform(platform: Platform) {
        this.platform = platform
        findViewById<View>(R.id.payAlipayLayout).isSelected = platform == Platform.ALIPAY
        findViewById<View>(R.id.payWechatLayout).isSelected = platform == Platform.WECHAT
    }

    /** A paid order: the callers have refreshed the user and said so; the sheet closes. */
    fun onPaySuccess() {
        setResult(RESULT_OK)
        finish()
    }

    /** The products; the selected one is marked and handed to onSelected. */
    class Adapter(
        private val products: List<ProductBean.Product>,
        private val onSelected: (Any) -> Unit = ItemClickListener(0),
    ) : RecyclerView.Adapter<Adapter.Holder>() {
        var selectedIndex = 0
            private set

        class Holder(val binding: ItemVipProductBinding) : RecyclerView.ViewHolder(binding.root)

        fun select(index: Int) {
            selectedIndex = index
            notifyDataSetChanged()
            if (index in products.indices) onSelected(products[index])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemVipProductBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = products.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val product = products[position]
            holder.binding.titleText.text = product.title
            holder.binding.priceText.text = "¥${product.price}"
            holder.binding.originalPriceText.text = product.originPrice
            holder.binding.badgeText.text = product.desc
            holder.binding.root.isSelected = position == selectedIndex
            holder.binding.root.setOnClickListener { select(holder.bindingAdapterPosition) }
        }
    }
}
