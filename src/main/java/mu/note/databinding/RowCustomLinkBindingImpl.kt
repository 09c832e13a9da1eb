/*
 * Binds a CustomLink to a link row: title and url texts, their text colour, the icon tint and the
 * row background colour. The colours come from hex colour codes on the link. setCustomLink sets
 * dirty bit 1 and invalidateAll sets bit 2. executeBindings takes and clears dirty under the lock
 * and, when either bit is set, reads the four link fields and applies them. Colour-parsing
 * exceptions are caught and logged, so binding continues with the remaining views.
 */
package mu.note.databinding

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import mu.note.setTextColorFromHex
import mu.note.BR
import mu.note.R
import mu.note.model.creator.CustomLink
import timber.log.Timber

class RowCustomLinkBindingImpl private constructor(root: View, os: Array<Any?>) : RowCustomLinkBinding(root, os[3] as ImageView, os[2] as TextView, os[1] as TextView, null) {
  // Bit flags of the bindings that still have to be executed
  @JvmField
  var dirty: Long = -1L
  @JvmField
  val rootLayout: ConstraintLayout

  constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 4, null, null))

  init {
    this.icon.tag = null
    this.title.tag = null
    // Slot 0 is the root layout, kept so its background can be recoloured.
    this.rootLayout = os[0] as ConstraintLayout
    this.rootLayout.tag = null
    this.url.tag = null
    root.setTag(R.id.dataBinding, this)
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

  override fun setCustomLink(customLink: CustomLink?) {
    this.mCustomLink = customLink
    synchronized(this) {
      // Bit 1 means the link changed; mask 3 in executeBindings covers it and the invalidateAll
      // bit.
      dirty = dirty or 1L
    }
    notifyPropertyChanged(BR.customLink)
    super.requestRebind()
  }

  override fun invalidateAll() {
    synchronized(this) {
      dirty = 2L
    }
    requestRebind()
  }

  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }

  override fun executeBindings() {
    var dirty: Long = 0L
    synchronized(this) {
      dirty = this.dirty
      this.dirty = 0L
    }
    val customLink = this.customLink
    var customLinkBackgroundColorCode: String? = null
    var customLinkTitle: String? = null
    var customLinkTextColorCode: String? = null
    var customLinkDescription: String? = null
    if (dirty and 3L != 0.toLong()) {
      // A null link leaves all four values null, which clears both texts and skips both colour
      // changes.
      if (customLink != null) {
        customLinkBackgroundColorCode = customLink.backgroundColorCode
        customLinkTitle = customLink.title
        customLinkTextColorCode = customLink.textColorCode
        customLinkDescription = customLink.description
      }
    }
    if (dirty and 3L != 0.toLong()) {

      val view = this.icon
      // Only a non-empty code is parsed; if Color.parseColor throws, the exception is logged and
      // the icon's filter stays as it was.
      if (customLinkTextColorCode != null && customLinkTextColorCode.length != 0) {
        try {
          view.setColorFilter(Color.parseColor(customLinkTextColorCode))
        } catch (exception: Exception) {
          Timber.d(exception)
        }

      }
      // The title view shows the link's description, and the url view shows its title; both take
      // the text colour code.
      TextViewBindingAdapter.setText(this.title, customLinkDescription)
      setTextColorFromHex(this.title, customLinkTextColorCode)
      val view1 = this.rootLayout
      if (customLinkBackgroundColorCode != null && customLinkBackgroundColorCode.length != 0) {
        try {
          // mutate gives this view its own drawable state, so recolouring does not change other
          // views sharing the same background; a background that is not a GradientDrawable keeps
          // its colour.
          val drawable = view1.background?.mutate()
          if (drawable is GradientDrawable) {
            drawable.setColor(Color.parseColor(customLinkBackgroundColorCode))
          }
        } catch (exception: Exception) {
          Timber.d(exception)
        }

      }
      TextViewBindingAdapter.setText(this.url, customLinkTitle)
      setTextColorFromHex(this.url, customLinkTextColorCode)
    }
  }
}
