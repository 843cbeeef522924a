/*
 * Requests notification pages of 20 and remembers which page to ask for next across calls, so
 * refresh and load-more share one counter.
 */
package com.lorvato.renviro.module.notificationcenter

import app.api.WordApi
import com.quasalor.http.bean.NotificationItemBean
import com.quasalor.http.ktx.requestNetResult

class NotificationCenterRepository {
    private var page = 1

    suspend fun data(isRefresh: Boolean): Result<List<NotificationItemBean>> {

        val origin = requestNetResult {
            if (isRefresh) {
                // The reset happens inside the request block, so a refresh always asks for page 1.
                page = 1
            }
            WordApi.getApi().getNotifications(page, 20)
        }

        // The page only advances on a successful, non-empty result; a failure or an empty page
        // leaves it as is, so the next load-more asks for the same page again.
        origin.getOrNull()?.let { items ->
            if (items.isNotEmpty()) {
                page += 1
            }
        }
        return origin
    }
}
