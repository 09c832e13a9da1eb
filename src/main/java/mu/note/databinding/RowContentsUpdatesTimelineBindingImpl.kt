/*
 * Binds one contents-update row. An unread flag and a contentsUpdate object drive the type icon's
 * visibility, the thumbnail or avatar image, the name text and the row's accessibility
 * description. Setters such as setUnread OR a bit into dirty and request a rebind. executeBindings
 * later takes and clears dirty under the lock, derives values only for the groups whose bits are
 * set, and writes them to the views. Setters and executeBindings share the dirty field, so both
 * touch it only inside synchronized(this).
 */
package mu.note.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import mu.note.buildFastlyImageUrl
import mu.note.loadUserAvatar
import mu.note.R
import mu.note.model.contentsUpdates.ContentsUpdatesType
import mu.note.model.image.ImageRatio
import mu.note.util.FastlyConfiguration
import mu.note.util.GlideUtil

class RowContentsUpdatesTimelineBindingImpl private constructor(root: View, os: Array<Any?>) : RowContentsUpdatesTimelineBinding(null, root, os[3] as ImageView, os[1] as ImageView, os[2] as TextView) {
  // Bit flags of the bindings that still have to be executed
  @JvmField
  var dirty: Long = -1L
  @JvmField
  val rootLayout: ConstraintLayout

  constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 4, null, null))

  init {
    this.typeIcon.tag = null
    this.contentImage.tag = null
    // Slot 0 of the mapped array is the root ConstraintLayout; it is kept so executeBindings can
    // set its content description.
    this.rootLayout = os[0] as ConstraintLayout
    this.rootLayout.tag = null
    this.nameText.tag = null
    root.setTag(R.id.dataBinding, this)
    // Marks everything pending so the first rebind fills all views.
    invalidateAll()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (dirty != 0L) {
        return true
      }
    }
    return false
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean = false

  override fun invalidateAll() {
    synchronized(this) {
      // Bit 4 falls inside the 5, 6 and 7 masks tested in executeBindings, so every view group is
      // rebound.
      dirty = 4L
    }
    requestRebind()
  }

  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }

  override fun setUnread(unread: Boolean) {
    this.unread = unread
    synchronized(this) {
      // Bit 1 marks only the unread-dependent parts: with dirty equal to 1 the mask 6 check fails,
      // so the image and name text are not reloaded, while visibility and content description are.
      dirty = dirty or 1.toLong()
    }
    notifyPropertyChanged(12)
    requestRebind()
  }

  override fun executeBindings() {
    var dirty: Long = 0L
    synchronized(this) {
      // Copying and clearing under the lock means a setter running during binding sets fresh bits
      // and schedules another pass instead of losing its change.
      dirty = this.dirty
      this.dirty = 0L
    }
    val unread = this.unread
    val update = this.contentsUpdate
    var drawableInt = 0
    var name: String? = null
    var contentDescription: String? = null
    val typeIconVisibility: Int
    if (dirty and 7L != 0.toLong()) {
      if (dirty and 7L != 0.toLong()) {
        // Bits 16 and 8 record which branch of unread was taken; the 0x18 check below uses bit 16
        // to pick the formatted description.
        if (unread) {
          dirty = dirty or 16L
        } else {
          dirty = dirty or 8L
        }
      }
      if (dirty and 5L != 0.toLong()) {
        if (unread) {
          dirty = dirty or 64L
        } else {
          dirty = dirty or 32L
        }
      }
      if (dirty and 5L != 0.toLong()) {
        // Example: unread true gives VISIBLE, false gives GONE, which removes the icon from the
        // layout.
        typeIconVisibility = if (unread) {
          View.VISIBLE
        } else {
          View.GONE
        }
      } else {
        typeIconVisibility = 0
      }
    } else {
      typeIconVisibility = 0
    }
    if (dirty and 6L != 0.toLong()) {
      if (update != null) {
        name = update.name
      }
    }
    // Bit 8 or 16 was added above whenever mask 7 matched, so the name is re-read here even when
    // mask 6 skipped it, e.g. after setUnread alone.
    if (dirty and 0x18L != 0.toLong()) {
      if (update != null) {
        name = update.name
      }
      if (dirty and 0x10L != 0.toLong()) {
        drawableInt = R.string.a11y_contents_update_format
      }
      if (dirty and 0x18L != 0.toLong()) {
        // Example: unread true with name "A" yields getString(a11y_contents_update_format, "A");
        // when unread is false no resource id is chosen and this step is skipped.
        if (drawableInt != 0) {
          contentDescription = root.context.getString(drawableInt, name)
        }
      }
    }
    if (dirty and 7L != 0.toLong()) {
      // For a read row the plain name is used as the description.
      if (!unread) {
        contentDescription = name
      }
    }
    if (dirty and 5L != 0.toLong()) {
      this.typeIcon.visibility = typeIconVisibility
    }
    if (dirty and 6L != 0.toLong()) {

      val view = this.contentImage
      // User-type updates go through loadUserAvatar; every other type loads imageUrl with Glide.
      if (update?.contentUpdatesType() === ContentsUpdatesType.USER) {
        loadUserAvatar(view, update?.imageUrl)
      } else {
        val url = update?.imageUrl
        if (url != null) {
          // A null or empty URL skips the request, and the view is not touched.
          if (url.length != 0) {
            val manager = GlideUtil.getRequestManager(view.context)
            // The Fastly URL is sized for the CreatorIcon ratio with a center crop region. The
            // placeholder colour shows while loading, dontAnimate drops the transition, and
            // corners are rounded by the contents_updates_image_radius dimension. A null request
            // manager skips the whole chain.
            manager?.load(buildFastlyImageUrl(
                view, url, ImageRatio.CreatorIcon,
                FastlyConfiguration.CropRegion.CENTER))
                ?.placeholder(R.color.background_secondary)?.dontAnimate()
                ?.centerCrop()
                ?.transform(RoundedCornersTransformation(view.resources.getDimensionPixelSize(R.dimen.contents_updates_image_radius), 0))
                ?.into(view)
          }
        }
      }
      TextViewBindingAdapter.setText(this.nameText, name)
    }
    if (dirty and 7L != 0.toLong()) {
      // Content description on a view needs API level 4 or later, so it is guarded by the build
      // SDK level.
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        this.rootLayout.contentDescription = contentDescription
      }
    }
  }
}
