/*
 * Binds a trend hashtag and its optional note to a trend row: description, hashtag name, note
 * title, author name and a header image card. Visibility follows the note. The note container
 * shows only when a note exists, and the header card only when that note has a header image.
 * invalidateAll sets dirty bit 2. executeBindings takes and clears dirty under the lock, derives
 * every value when bit 1 or 2 is set, and writes all views in one pass. Two more views with ids
 * are located through sViewsWithIds.
 */
package mu.note.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import mu.note.loadNoteImageWithSocialFallback
import mu.note.R
import mu.note.model.creator.User
import mu.note.model.image.ImageRatio
import mu.note.model.note.Note
import mu.note.model.note.NoteType
import mu.note.util.FastlyConfiguration

class RowHashTagTrendBindingImpl private constructor(root: View, os: Array<Any?>) : RowHashTagTrendBinding(null, root, os[8] as ConstraintLayout, os[2] as TextView, os[1] as TextView, os[3] as ConstraintLayout, os[4] as CardView, os[5] as ImageView, os[6] as TextView, os[7] as TextView) {
  // Bit flags of the bindings that still have to be executed
  @JvmField
  var dirty: Long = -1L

  /**
   * The array has 10 slots; slots 8 and 9 come from sViewsWithIds, and slot 8 is passed to the
   * parent as its first view.
   */
  constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 10, null, sViewsWithIds))

  init {
    this.descriptionText.tag = null
    this.hashTagNameText.tag = null
    (os[0] as ConstraintLayout).tag = null
    this.noteContainer.tag = null
    this.headerImageCard.tag = null
    this.headerImage.tag = null
    this.noteNameText.tag = null
    this.userNameText.tag = null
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
    var trendDescription: String? = null
    var noteName: String? = null
    var trendHashTagNameWithoutTag: String? = null
    var userNameTextVisibility: Int
    var userNameTextDescription: String? = null
    var trendNote: Note? = null
    var trendNoteIsNull: Boolean
    val trend = this.trendHashTag
    var noteNameTextVisibility = 0
    if (dirty and 3L != 0.toLong()) {
      // A null trend leaves the note, texts and flags at null or false, so both the note container
      // and the header card become GONE.
      if (trend != null) {
        trendDescription = trend.description
        trendHashTagNameWithoutTag = trend.hashTagNameWithoutTag()
        trendNote = trend.note
      }

      trendNoteIsNull = trendNote == null

      val user: User?
      if (trendNote != null) {
        noteName = trendNote.name
      }

      val trendNoteHasHeaderImage: Boolean
      // A missing note counts as having no header image.
      trendNoteHasHeaderImage = trendNote?.hasHeaderImage ?: false

      if (trendNoteHasHeaderImage) {
        if (dirty and 3L != 0.toLong()) {
          // Bits 32 and 16 record whether a header image exists; bits 8 and 4 below record whether
          // the note is null.
          dirty = dirty or 32L
        }
      } else {
        if (dirty and 3L != 0.toLong()) {
          dirty = dirty or 16L
        }
      }

      if ((dirty and 3L) != 0L) {
        if (trendNoteIsNull) {
          dirty = dirty or 8L
        } else {
          dirty = dirty or 4L
        }
      }
      user = trendNote?.user
      if (user != null) {
        userNameTextDescription = user.displayName
      }

      // This value is applied to headerImageCard: VISIBLE only when the note has a header image.
      userNameTextVisibility = if (trendNoteHasHeaderImage) {
        View.VISIBLE
      } else {
        View.GONE
      }

      // Example: a note without a header image gives noteContainer VISIBLE and headerImageCard
      // GONE.
      noteNameTextVisibility = if (trendNoteIsNull) {
        View.GONE
      } else {
        View.VISIBLE
      }

    } else {
      // When neither bit is set, the block that uses these values is skipped.
      userNameTextVisibility = 0
      trendNoteIsNull = false
    }
    if (dirty and 3L != 0.toLong()) {

      TextViewBindingAdapter.setText(this.descriptionText,
          trendDescription)
      TextViewBindingAdapter.setText(this.hashTagNameText,
          trendHashTagNameWithoutTag)
      this.noteContainer.visibility = noteNameTextVisibility
      this.headerImageCard.visibility = userNameTextVisibility

      val view = this.headerImage

      // The note type comes from trend.note, which is null when there is no trend. A missing key
      // and URL are passed as empty strings, and the image is requested at Thumbnail ratio with a
      // centre crop region.
      loadNoteImageWithSocialFallback(view, NoteType.find(if (trend != null) trend.note else trendNote),
          trend?.note?.key ?: "",
          trend?.note?.headerImageUrl ?: "",
          ImageRatio.Thumbnail, FastlyConfiguration.CropRegion.CENTER)

      TextViewBindingAdapter.setText(this.noteNameText, noteName)
      TextViewBindingAdapter.setText(this.userNameText,
          userNameTextDescription)
    }
  }

  companion object {

    @JvmField
    val sViewsWithIds: SparseIntArray = SparseIntArray()
    init {
      // Each put tells mapBindings to store the view with that id at slot 8 or 9 of the binding
      // array.
      sViewsWithIds.put(R.id.hash_tag_area, 8)
      sViewsWithIds.put(R.id.hash_tag_icon, 9)
    }
  }
}
