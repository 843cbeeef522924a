/*
 * Binds each notification to a card row. The card is clickable only when the item has a url, the
 * banner image is shown only when banner is non-empty, the title goes into timeText, the content
 * into titleText and the formatted time into contentText. Items come from the activity's list by
 * reference, so the count always follows that list.
 */
package com.lorvato.renviro.module.notificationcenter

import android.icu.util.Calendar
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quasalor.http.bean.NotificationItemBean
import com.lorvato.renviro.databinding.ItemNotificationCenterBinding
import app.view.RequestBuilderIdentity
import app.view.inflater
import app.view.loadInto
import java.text.SimpleDateFormat
import java.util.Locale

class NotificationCenterAdapter(
    private val items: ArrayList<NotificationItemBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ViewHolder(val binding: ItemNotificationCenterBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemNotificationCenterBinding.inflate(parent.inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Both formatters are built once per adapter and reused on every bind.
     */
    private val fullDateFormat =
        SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault())

    private val shortDateFormat =
        SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault())

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int
    ) {
        // The cast holds because onCreateViewHolder only ever returns this ViewHolder type.
        holder as ViewHolder
        val data = items[position]

        val action = data.action
        val url = data.url

        holder.binding.run {
            // Both branches set the enabled state and the listener because views are recycled;
            // without the else branch, a recycled card would keep the previous item's click
            // target.
            if (!url.isNullOrEmpty()) {
                cardView.isEnabled = true
                cardView.setOnClickListener(NotificationClickListener(action, data, url))
            } else {
                cardView.isEnabled = false
                cardView.setOnClickListener(null)
            }
            // Visibility is reset on every bind for the same recycling reason.
            avatarImage.visibility = if (!data.banner.isNullOrEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            data.banner?.let {
                avatarImage.loadInto(it, RequestBuilderIdentity())
            }

            timeText.visibility = if (data.title.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            timeText.text = data.title
            titleText.text = data.content

//            最后时间转换
            val notificationDate = Calendar.getInstance().apply {
                // data.time is used as epoch milliseconds, both here and in the formatters below.
                timeInMillis = data.time
            }

            val currentYear = Calendar.getInstance().get(Calendar.YEAR)

            // Only the year is compared, so an item from any earlier year shows the full date with
            // the year, while anything in the current year drops it.
            val timeStr = if (notificationDate.get(Calendar.YEAR) == currentYear) {
//                如果是今年，只显示月份和日期
                shortDateFormat.format(data.time)
            } else {
//                若为去年或更早，显示完整月份和日期
                fullDateFormat.format(data.time)
            }

            contentText.text = timeStr
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
