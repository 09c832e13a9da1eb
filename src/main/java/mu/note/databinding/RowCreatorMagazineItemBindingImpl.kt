/*
 * Binds a Magazine item to a creator's magazine row: cover image, description, editor count, owner
 * name, magazine name, price, purchase or subscription label, status text and status background.
 * setItem stores the item, sets dirty bit 1 and requests a rebind; invalidateAll sets bit 2.
 * executeBindings takes and clears dirty under the lock. When either bit is set, it reads every
 * field from the item and then pushes them all to the views in one block, passing the magazine
 * itself to the helper binders. Views listed in sViewsWithIds are located by id during
 * mapBindings.
 */
package mu.note.databinding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import mu.note.loadMagazineCover
import mu.note.setMagazineEditorCount
import mu.note.setMagazinePriceText
import mu.note.setMagazineStatusBackground
import mu.note.setMagazineStatusText
import mu.note.BR
import mu.note.R
import mu.note.model.magazine.Magazine
import mu.note.model.creator.User
import mu.note.widget.button.MagazineFollowButton

class RowCreatorMagazineItemBindingImpl private constructor(root: View, os: Array<Any?>) : RowCreatorMagazineItemBinding(null, root, os[1] as ImageView, os[9] as TextView, os[6] as TextView, os[14] as MagazineFollowButton, os[5] as TextView, os[11] as LinearLayout, os[13] as ImageView, os[7] as TextView, os[8] as TextView, os[3] as TextView, os[2] as View) {
  // Bit flags of the bindings that still have to be executed
  @JvmField
  var dirty: Long = -1L
  @JvmField
  val nameView: TextView

  /**
   * mapBindings fills a 15-slot array; slots 10 to 14 are found by id through sViewsWithIds.
   */
  constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 15, null, sViewsWithIds))

  init {
    this.avatarImage.tag = null
    this.description.tag = null
    this.memberCount.tag = null
    this.displayName.tag = null
    (os[0] as ConstraintLayout).tag = null
    // os[4] is not among the views passed to the parent constructor, so it is held in this field.
    this.nameView = os[4] as TextView
    this.nameView.tag = null
    this.title.tag = null
    this.talkTextCount.tag = null
    this.updateDate.tag = null
    this.divider.tag = null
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

  override fun setItem(item: Magazine?) {
    this.mItem = item
    synchronized(this) {
      // Bit 1 means the item changed; together with bit 2 from invalidateAll it forms the mask 3
      // tested in executeBindings.
      dirty = dirty or 1L
    }
    notifyPropertyChanged(BR.item)
    super.requestRebind()
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean = false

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
      // Copying and clearing under the lock keeps changes made during binding as fresh bits for
      // the next pass.
      this.dirty = 0L
    }
    var name: String? = null
    val magazine = this.item
    var nameTextDescription: String? = null
    var countTextContentDescription: String? = null
    var descriptionTextVisibility: Int
    if (dirty and 3L != 0.toLong()) {
      var user: User? = null
      var displayDescription: String? = null
      var description: String? = null
      // A null item leaves every derived value null, so the texts are cleared and the description
      // view becomes GONE.
      if (magazine != null) {
        user = magazine.user
        displayDescription = magazine.displayDescription
        description = magazine.description
        name = magazine.name
      }
      if (user != null) {
        // The owner's displayName is held in countTextContentDescription and later shown in the
        // displayName view.
        countTextContentDescription = user.displayName
      }

      // Visibility depends on description, while the text shown comes from displayDescription.
      // Example: description "" with displayDescription "X" hides the view even though its text is
      // X.
      val descriptionTextVisibilityBoolean = !TextUtils.isEmpty(description)
      if (descriptionTextVisibilityBoolean) {
        if (dirty and 3L != 0.toLong()) {
          // Bits 8 and 4 record whether the description is non-empty or empty.
          dirty = dirty or 8L
        }
      } else {
        if (dirty and 3L != 0.toLong()) {
          dirty = dirty or 4L
        }
      }
      descriptionTextVisibility = if (descriptionTextVisibilityBoolean) {
        View.VISIBLE
      } else {
        View.GONE
      }
      nameTextDescription = displayDescription
    } else {
      descriptionTextVisibility = 0
    }
    if (dirty and 3L != 0.toLong()) {
      // The helper binders receive the whole magazine, which may be null.
      loadMagazineCover(this.avatarImage, magazine)
      TextViewBindingAdapter.setText(this.description, nameTextDescription)
      this.description.visibility = descriptionTextVisibility
      setMagazineEditorCount(this.memberCount,
          magazine)
      TextViewBindingAdapter.setText(this.displayName,
          countTextContentDescription)
      TextViewBindingAdapter.setText(this.nameView, name)
      setMagazinePriceText(this.title,
          magazine)
      val view = this.talkTextCount
      if (magazine == null) {
        view.text = ""
      } else {
        val context = view.context
        // Branch order decides the label: purchased but not subscribed shows purchased; subscribed
        // shows subscribed, so isSubscribed true with isPurchased true gives subscribed; both
        // false or null give an empty label.
        when {
          magazine.isSubscribed != true && magazine.
              isPurchased == true -> view.text = context.getString(R.string.purchased)
          magazine.isSubscribed == true -> view.text = context.getString(R.string.subscribed)
          else -> view.text = ""
        }
      }
      setMagazineStatusText(this.updateDate, magazine)
      setMagazineStatusBackground(this.divider,
          magazine)
    }
  }

  companion object {

    @JvmField
    val sViewsWithIds: SparseIntArray = SparseIntArray()
    init {
      // Each put tells mapBindings which slot of the 15-slot array receives the view with that id.
      sViewsWithIds.put(R.id.cover_root, 10)
      sViewsWithIds.put(R.id.magazine_status_root, 11)
      sViewsWithIds.put(R.id.magazine_info, 12)
      sViewsWithIds.put(R.id.note_official_icon, 13)
      sViewsWithIds.put(R.id.follow, 14)
    }
  }
}
