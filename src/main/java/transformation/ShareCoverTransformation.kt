package transformation

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Blurs the share page's background cover with a box blur of the given radius in pixels; radius 0
 * leaves the cover as it is.
 */
class ShareCoverTransformation(private val radius: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        if (radius <= 0) return toTransform
        val w = toTransform.width
        val h = toTransform.height
        val src = IntArray(w * h)
        toTransform.getPixels(src, 0, w, 0, 0, w, h)
        val tmp = IntArray(w * h)
        blur(src, tmp, w, h, 1, w)
        blur(tmp, src, h, w, w, 1)
        val out = pool.get(w, h, Bitmap.Config.ARGB_8888)
        out.setPixels(src, 0, w, 0, 0, w, h)
        return out
    }

    /** One pass along lines of length len; step moves along a line, lineStep to the next line. */
    private fun blur(input: IntArray, output: IntArray, len: Int, lines: Int, step: Int, lineStep: Int) {
        for (line in 0 until lines) {
            val base = line * lineStep
            for (i in 0 until len) {
                var a = 0; var r = 0; var g = 0; var b = 0; var n = 0
                for (k in maxOf(0, i - radius)..minOf(len - 1, i + radius)) {
                    val c = input[base + k * step]
                    a += c ushr 24; r += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff; n++
                }
                output[base + i * step] = ((a / n) shl 24) or ((r / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("ShareCoverTransformation$radius".toByteArray())
    }

    override fun equals(other: Any?) = other is ShareCoverTransformation && other.radius == radius

    override fun hashCode() = 31 * ShareCoverTransformation::class.java.name.hashCode() + radius
}
