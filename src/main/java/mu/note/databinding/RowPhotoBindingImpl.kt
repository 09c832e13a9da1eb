/*
 * Binds one photo to a row: a thumbnail image, a brand label shown only for stock photos, and a
 * content description for the card. Construction maps four views, clears their tags, tags the root
 * and calls invalidateAll. executeBindings then snapshots and clears the dirty flags under the
 * lock. When bit 0x1 or 0x2 is set, it derives the stock flag once and uses it for both the label
 * visibility and the accessibility string. The image loads through a request manager from
 * GlideUtil, so a null context or manager means no load is started.
 */
package mu.note.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.request.RequestOptions
import mu.note.buildFastlyImageUrl
import mu.note.R
import mu.note.model.image.ImageRatio
import mu.note.model.image.Photo
import mu.note.util.FastlyConfiguration
import mu.note.util.GlideUtil

class RowPhotoBindingImpl : mu.note.databinding.RowPhotoBinding {

    /**
     * Four slots: root layout 0, card 1, image 2, brand text 3; there are no id-only views.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 4, null, null))

    private constructor(root: View, bindings: Array<Any?>) : this(null, root, bindings[3] as TextView, bindings[2] as ImageView, bindings[1] as CardView, bindings[0] as ConstraintLayout) {
        // Property initializers have already run when this body executes, so this sets every bit,
        // and the invalidateAll below narrows it to 0x2.
        dirtyFlags = -1L
        (bindings[3] as TextView).setTag(null)
        (bindings[2] as ImageView).setTag(null)
        (bindings[1] as CardView).setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    constructor(bindingComponent: Any?, root: View, notePhotoBrand: TextView,
                notePhotoImage: ImageView, notePhotoImageCard: CardView, rootLayout: ConstraintLayout) :
            super(bindingComponent, root, notePhotoBrand, notePhotoImage, notePhotoImageCard, rootLayout)

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean { 
        return false
    }

    override fun executeBindings() { 
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var photo: Photo? = null
        var aBrand: String? = null
        var androidXDatabindingViewDataBindingSafeUnboxRoot: Boolean = false
        var androidXDatabindingViewDataBindingIntView: Int = 0
        photo = this.photo
        if ((dirtyFlags and 0x3L) != 0L) {
            // a missing stock-photo flag counts as false
            androidXDatabindingViewDataBindingSafeUnboxRoot = ViewDataBinding.safeUnbox(photo?.isStockPhoto)
            if ((dirtyFlags and 0x3L) != 0L) {
                // Marker bits record the branch, 0x28 for a stock photo and 0x14 otherwise, while
                // the checks below test only the 0x3 mask.
                dirtyFlags = dirtyFlags or (if (androidXDatabindingViewDataBindingSafeUnboxRoot) 0x28L else 0x14L)
            }
            // Example: isStockPhoto true gives the shared-photo description and a VISIBLE brand
            // label; false or null gives the plain description and GONE.
            aBrand = (if (androidXDatabindingViewDataBindingSafeUnboxRoot) notePhotoImageCard.resources.getString(R.string.a11y_uploaded_photo_as_shared) else notePhotoImageCard.resources.getString(R.string.a11y_uploaded_photo))
            androidXDatabindingViewDataBindingIntView = if (androidXDatabindingViewDataBindingSafeUnboxRoot) View.VISIBLE else View.GONE
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            this.notePhotoBrand.setVisibility(androidXDatabindingViewDataBindingIntView)
            val view = notePhotoImage
            val context = view.context
            if (context != null) {
                val ratio = ImageRatio.Thumbnail
                // A missing photo, photoUrl or imageUrl gives an empty string, which takes the
                // drawable branch below.
                val imageUrl: String = photo?.photoUrl?.imageUrl ?: ""
                // a blank url falls back to the empty-note drawable
                val model: Any? = if (!imageUrl.isBlank()) buildFastlyImageUrl(view, imageUrl, ratio, FastlyConfiguration.CropRegion.CENTER) else R.drawable.ic_note_empty
                val manager = GlideUtil.getRequestManager(context)
                if (manager != null) {
                    // The same empty-note drawable serves as placeholder and error image, and the
                    // request is sized to the Thumbnail ratio's width and height with centre crop
                    // and no animation.
                    manager.load(model).error(R.drawable.ic_note_empty).placeholder(R.drawable.ic_note_empty).dontAnimate().centerCrop()
                        .apply(RequestOptions.overrideOf(ratio.width, ratio.height)).into(view)
                }
            }
            // The content description is set only when the build SDK reported by ViewDataBinding
            // is 4 or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.notePhotoImageCard.setContentDescription(aBrand)
            }
        }
    }
    // dirty flag
    var dirtyFlags: Long = 0x0L

    /**
     * Any nonzero bit means a rebind is still pending.
     */
    override fun hasPendingBindings(): Boolean { 
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun invalidateAll() { 
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }
}
