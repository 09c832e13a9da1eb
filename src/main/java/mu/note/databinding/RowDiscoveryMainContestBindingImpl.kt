/*
 * Binds a Contest to a discovery row: closing-date text, hashtag count, banner image and the
 * card's content description. setContest sets dirty bit 1 and invalidateAll sets bit 2.
 * executeBindings takes and clears dirty under the lock and, when either bit is set, writes all
 * four values. A null contest still runs the binders, with null data.
 */
package mu.note.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import mu.note.loadContestBanner
import mu.note.setHashTagCount
import mu.note.BR
import mu.note.R
import mu.note.model.contest.Contest
import mu.note.model.hashTag.HashTag
import mu.note.util.DateFormatter

class RowDiscoveryMainContestBindingImpl private constructor(root: View, os: Array<Any?>) : RowDiscoveryMainContestBinding(null, root, os[4] as TextView, os[1] as CardView, os[3] as TextView, os[2] as ImageView) {
  // Bit flags of the bindings that still have to be executed
  @JvmField
  var dirty: Long = -1L

  constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 5, null, null))

  init {
    this.title.tag = null
    this.cardView.tag = null
    this.price.tag = null
    (os[0] as ConstraintLayout).tag = null
    this.thumbnailImage.tag = null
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


  override fun setContest(contest: Contest?) {
    this.mContest = contest
    synchronized(this) {
      dirty = dirty or 1L
    }
    notifyPropertyChanged(BR.contest)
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
      this.dirty = 0L
    }
    val contest = this.contest
    var hashTag: HashTag? = null
    var name: String? = null
    if (dirty and 3L != 0.toLong()) {
      // Without a contest, hashTag and name stay null.
      if (contest != null) {
        hashTag = contest.hashTag
        name = contest.name
      }
    }
    if (dirty and 3L != 0.toLong()) {

      val view = this.title

      // The title view gets the contestClosing string filled with closeAt formatted by
      // DateFormatter; closeAt is passed as null when there is no contest.
      if (view.context != null) {
        view.text = view.context.getString(R.string.contestClosing,
            DateFormatter.format(view.context, if (contest != null) contest.closeAt else null))
      }

      // The view named price receives the hashtag count.
      setHashTagCount(this.price,
          hashTag)

      loadContestBanner(
          this.thumbnailImage, contest)
      // Content description on a view needs API level 4 or later, so it is guarded by the build
      // SDK level.
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        this.cardView.contentDescription = name
      }
    }
  }
}
