/*
 * Adapts loadNoteImage into a string callback: the view, ratio and crop region are bound up front,
 * so only the URL arrives later.
 */
package mu.note

import android.widget.ImageView

import mu.note.model.image.ImageRatio
import mu.note.util.FastlyConfiguration

internal class DataBindingAttributeLoadNoteImageUrlClosure(
    private val view: ImageView,
    private val ratio: ImageRatio,
    private val cropRegion: FastlyConfiguration.CropRegion
) : (String) -> Unit {
    override fun invoke(str: String) {
        loadNoteImage(view, str, ratio, cropRegion)
    }
}
