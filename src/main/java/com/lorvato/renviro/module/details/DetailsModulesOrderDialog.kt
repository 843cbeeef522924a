/*
 * Dialog that lists the details page modules in the order kept by ModuleOrderState and lets the
 * user drag them into a new order. applyWindowLayout maps the stored codes to labels, keeps a text
 * snapshot of that list, and attaches an ItemTouchHelper whose moves go to ModuleOrderMoveHandler.
 * Drags start from each row's handle through DragStartTouchListener. When the dialog leaves the
 * window, onDismiss runs only if the list's text no longer matches the snapshot.
 */
package com.lorvato.renviro.module.details

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.quasalor.common.databinding.ItemDetailsModuleOrderBinding
import com.lorvato.renviro.base.BaseViewHolder
import com.lorvato.renviro.databinding.DialogDetailsModulesOrderBinding
import dialog.BaseBindingDialog
import moduleorder.ModuleOrderState

class DetailsModulesOrderDialog(
    context: Context,
) : BaseBindingDialog<DialogDetailsModulesOrderBinding>(context) {

    override fun inflateBinding(inflater: LayoutInflater): DialogDetailsModulesOrderBinding =
        DialogDetailsModulesOrderBinding.inflate(inflater)

    private val orderState = ModuleOrderState()
    /**
     * moduleList is the list shown and reordered; moduleLabels is its text at the time the dialog
     * opened.
     */
    var moduleList: List<String> = listOf()
    var moduleLabels: String = ""
    var onDismiss: () -> Unit = {}

    override fun initViews() {}

    override fun applyWindowLayout() {
        super.applyWindowLayout()
        // Codes 0 to 4 map to labels; any other code becomes null and is dropped, so a stored
        // order of [1, 9, 0] shows two rows.
        moduleList = orderState.getModuleOrder().map {
            when (it.toInt()) {
                1 -> "词源词根"
                2 -> "考点总结"
                3 -> "同源词汇"
                0 -> "构词原理"
                4 -> "单词例句"
                else -> null
            }
        }.filterNotNull()
        // Snapshot compared in onDetachedFromWindow, so it must be taken after moduleList is
        // built.
        moduleLabels = moduleList.toString()
        val callback = DetailsModulesOrderTouchHelperCallback().apply {
            onMoveCallback = ModuleOrderMoveHandler(this@DetailsModulesOrderDialog)
        }
        val itemTouchHelper = ItemTouchHelper(callback)
        binding.modulesList.run{
            layoutManager = LinearLayoutManager(context)
            // The adapter gets the same list instance and the helper, so its rows can start drags.
            adapter = Adapter(moduleList, itemTouchHelper)
        }
        itemTouchHelper.attachToRecyclerView(binding.modulesList)
    }

    override fun getHeightRatio(): Float = 0.45f

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 顺序有变化时通知外部
        if (moduleLabels != moduleList.toString())
            onDismiss.invoke()
    }

    class Adapter(
        val items: List<String>,
        val touchHelper: ItemTouchHelper
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        class ViewHolder(
            parent: ViewGroup,
            inflate: (ViewGroup) -> Any?
        ) : BaseViewHolder<ItemDetailsModuleOrderBinding>(parent, inflate)

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder =
            ViewHolder(parent, ModuleOrderItemFactory(0))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as ViewHolder
            val binding = viewHolder.binding
            binding.nameText.text = items[position]
            // The listener is set again on each bind, so a recycled row's handle refers to its
            // current holder.
            binding.dragHandle.setOnTouchListener(
                DragStartTouchListener(this, viewHolder)
            )
        }
    }
}
