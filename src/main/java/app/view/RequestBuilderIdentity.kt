/*
 * A builder function that returns its argument unchanged, for loadInto calls that need no extra
 * options.
 */
package app.view

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder

class RequestBuilderIdentity : (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> {
    override fun invoke(value: RequestBuilder<Drawable>): RequestBuilder<Drawable> = value
}
