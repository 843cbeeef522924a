/*
 * Loads src into the ImageView through Glide, handing the request builder to block before into
 * starts the load.
 */
package app.view

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

fun ImageView.loadInto(
    src: Any,
    block: (RequestBuilder<Drawable>) -> RequestBuilder<Drawable>
) {
    val builder = Glide.with(this).load(src)
    block.invoke(builder)
    builder.into(this)
}
