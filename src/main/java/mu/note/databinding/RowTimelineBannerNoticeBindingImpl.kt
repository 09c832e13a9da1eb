/*
 * Binds a banner notice to a timeline row, setting the card's content description and an image
 * loaded from the notice's url. Construction maps four slots, with the banner area as an id-only
 * view, then clears tags, tags the root and calls invalidateAll. setBanner stores the notice,
 * marks every dirty bit, notifies BR.banner and requests a rebind. executeBindings snapshots the
 * flags and, with bit 0x1 or 0x2 set, writes the description and loads the image.
 */
package mu.note.databinding

import mu.note.BR
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import mu.note.R
import mu.note.model.notice.BannerNotice
import mu.note.util.GlideUtil

class RowTimelineBannerNoticeBindingImpl : RowTimelineBannerNoticeBinding {

    constructor(root: View) : this(root, bindings(root))
    private constructor(root: View, views: Array<Any?>) :
            super(root, views[2] as ImageView, views[1] as CardView,
                views[3] as ConstraintLayout, null) {
        bannerCard.setTag(null)
        (views[0] as ConstraintLayout).setTag(null)
        bannerImage.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    companion object {
        /**
         * The banner area has an id but no bound expression, so it is listed here to receive slot
         * 3.
         */
        val bindings_sViewsWithIds: SparseIntArray?
        init {
            bindings_sViewsWithIds = SparseIntArray().apply {
                put(R.id.banner_area, 3)
            }
        }
        private fun bindings(root: View): Array<Any?> { 
            return ViewDataBinding.mapBindings(null,
                root,
                4,
                null,
                bindings_sViewsWithIds
            )
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows it to 0x2.
     */
    var dirtyFlags = -1L
    override fun hasPendingBindings(): Boolean { 
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setBanner(banner: BannerNotice?) {
        this.mBanner = banner
        synchronized(this) {
            // Setting -1 marks every bit, so the next executeBindings passes its 0x3 checks.
            dirtyFlags = -1L
        }
        // Observers of the banner property are notified before the rebind is requested.
        notifyPropertyChanged(BR.banner)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun invalidateAll() { 
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean { 
        return false
    }

    override fun executeBindings() { 
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var banner1: BannerNotice? = null
        var bannerDescription: String? = null
        var bannerImageUrl: String? = null
        banner1 = banner
        // Without a banner the description stays null, so the card gets a null content
        // description.
        if ((dirtyFlags and 0x3L) != 0L && banner1 != null) {
            // read banner.description
            bannerDescription = banner1.description
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.bannerCard.setContentDescription(bannerDescription)
            }
            bannerImageUrl = banner1?.imageUrl
            // the image is only loaded when a url is present
            if (bannerImageUrl != null && bannerImageUrl.length != 0) {
                // A null or empty url never reaches this point, so the image view keeps whatever
                // it showed before; a null manager also skips the load.
                val manager = GlideUtil.getRequestManager(bannerImage.context)
                if (manager != null) {
                    // A failed load shows the background_secondary colour, with centre crop and no
                    // animation.
                    manager.load(banner1?.imageUrl).error(R.color.background_secondary).centerCrop().dontAnimate().into(bannerImage)
                }
            }
        }
    }
}
