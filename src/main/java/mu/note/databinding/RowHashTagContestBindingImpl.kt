/*
 * Binds a contest to a hashtag-contest row: hashtag count, tag logo, hashtag name and a sponsor
 * line that is hidden when the sponsor is empty. Construction runs from the one-argument
 * constructor through the array constructor to the view constructor and then the parent.
 * executeBindings takes and clears dirty under the lock. When bit 1 or the invalidateAll bit 2 is
 * set, it derives values from contest and applies them.
 */
package mu.note.databinding

import mu.note.R
import androidx.databinding.ViewDataBinding

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.adapters.TextViewBindingAdapter
import mu.note.setContestHashTagIcon
import mu.note.setHashTagCount

class RowHashTagContestBindingImpl : RowHashTagContestBinding {

    /**
     * Maps the 5 views under root into an array indexed by slot.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 5, null, null))

    private constructor(root: View, bindings: Array<Any?>) : this(null, root, bindings[4] as TextView, bindings[1] as ImageView, bindings[2] as TextView, bindings[0] as ConstraintLayout, bindings[3] as TextView) {
        // The dirty initializer runs inside the delegated view constructor first, so this -1
        // overwrites its 0; invalidateAll then narrows it to 2.
        dirty = -1L
        (bindings[4] as TextView).setTag(null)
        (bindings[1] as ImageView).setTag(null)
        (bindings[2] as TextView).setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        (bindings[3] as TextView).setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
  // Bit flags of the bindings that still have to be executed
  @JvmField
  var dirty: Long = 0

  /**
   * Calling this constructor directly leaves dirty at 0, so nothing is pending until a setter or
   * invalidateAll runs.
   */
  constructor(bindingComponent: Any?, root: View, contestSponsorText: TextView,
              contestTagLogoImage: ImageView, contestTitleText: TextView,
              rootLayout: ConstraintLayout,
              additionalText: TextView) : super(bindingComponent, root, contestSponsorText,
      contestTagLogoImage, contestTitleText, rootLayout,
                additionalText)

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
    val contest = this.contest
    var contestSponsorTextVisibility: Int
    var contestSponsor: String? = null
    var contestHashTagName: String? = null
    if (dirty and 3L != 0.toLong()) {
      // A null contest keeps sponsor and hashtag name null, so the sponsor line is hidden.
      if (contest != null) {
        contestSponsor = contest.sponsor
        contestHashTagName = contest.hashTagNameWithoutTag()
      }
      // True means the sponsor is empty and gives GONE, recorded as bit 8. Example: null or ""
      // hides additionalText, while "X" shows it, recorded as bit 4.
      val contestSponsorTextVisibilityBoolean = TextUtils.isEmpty(contestSponsor)
      if (contestSponsorTextVisibilityBoolean) {
        if (dirty and 3L != 0.toLong()) {
          dirty = dirty or 8L
        }
      } else {
        if (dirty and 3L != 0.toLong()) {
          dirty = dirty or 4L
        }
      }
      contestSponsorTextVisibility = if (contestSponsorTextVisibilityBoolean) {
        View.GONE
      } else {
        View.VISIBLE
      }
    } else {
      contestSponsorTextVisibility = 0
    }
    if (dirty and 3L != 0.toLong()) {

      setHashTagCount(this.contestTitleText,
          if (contest != null) contest.hashTag else null)

      setContestHashTagIcon(
          this.contestTagLogoImage, contest)
      // contestSponsorText shows the hashtag name without its tag, while additionalText carries
      // the sponsor.
      TextViewBindingAdapter.setText(this.contestSponsorText,
          contestHashTagName)
      TextViewBindingAdapter.setText(this.additionalText,
          contestSponsor)
      this.additionalText.visibility = contestSponsorTextVisibility
    }
  }
}
