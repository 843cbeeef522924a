/*
 * Sealed model for list rows: plain text, a raw string value, or one meaning entry from the
 * request bean, so a when over it can cover every case.
 */
package minomex

import com.quasalor.http.bean.MinoMexRequestBean

sealed class MinoMexItem {
    class TextItem(val text: String) : MinoMexItem()
    class RawItem(val value: String) : MinoMexItem()

    class MeaningItem(
        val meaning: MinoMexRequestBean.Meanings.Meaning,
    ) : MinoMexItem()
}
