/*
 * Glide listener that observes image loads but never handles them itself.
 */
package mu.note

import android.graphics.drawable.Drawable

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class DataBindingAttributeLoadNoteImageUrlClosure2x1 : RequestListener<Drawable> {
    /**
     * Returning false leaves failure handling, such as an error drawable, to Glide.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean = false

    /**
     * Returning false lets Glide put the drawable into the target.
     */
    override fun onResourceReady(
        drawable: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean = false
}
