/*
 * Binds the sound-recording screen's views to a SoundNoteRecordViewModel by tracking pending
 * changes as bits in dirtyFlags. A LiveData change arrives in onFieldChange, which uses the local
 * id to pick a handler, and that handler ORs one bit into dirtyFlags under the object lock.
 * invalidateAll sets the 0x200 bit and requests a rebind. executeBindings then takes the mask,
 * rereads and re-registers only the LiveData whose masks match, pushes the results into the views,
 * and finally runs the included toolbar binding. The toolbar shares this binding's lifecycle
 * owner, and its pending work counts toward hasPendingBindings.
 */
package mu.note.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import mu.note.R
import mu.note.model.editor.SoundRecordState
import mu.note.presentation.editor.sound.SoundNoteRecordViewModel
import mu.note.util.VisibilityUtil
import mu.note.view.editor.sound.SoundRecordVisualView

/**
 * Receives the view array built by mapBindings. The indices passed to the parent must agree with
 * the includedLayouts and viewIds tables below: 0 is the root LinearLayout, 6 the included toolbar
 * binding and 7 the view with id time.
 */
class ActivitySoundNoteRecordBindingImpl private constructor(
  root: View,
  bindings: Array<out Any?>
) : ActivitySoundNoteRecordBinding(
  null,
  root,
  bindings[4] as ImageButton?,
  bindings[6] as IncludeToolbarBinding?,
  bindings[5] as FrameLayout?,
  bindings[1] as TextView?,
  bindings[3] as ImageButton?,
  bindings[7] as TextView?,
  bindings[2] as SoundRecordVisualView?
) {
  // Bits of the observed values that changed since the last binding pass.
  var dirtyFlags = -1L

  /**
   * Builds an array of 8 slots from the inflated tree. That is one more than the highest index
   * used (7), so a new bound view needs a larger count.
   */
  constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 8, includedLayouts, viewIds))

  /**
   * Clears the tags on the bound views, tags the root with this binding so the binding can be
   * found from the view, and schedules a first pass.
   */
  init {

    this.pauseButton.setTag(null)
    // Links the included toolbar binding to this one as its container.
    this.toolbarBinding?.let { setContainedBinding(it) }
    this.waveFrame.setTag(null)
    (bindings[0] as LinearLayout).setTag(null)
    this.elapsedText.setTag(null)
    this.stopButton.setTag(null)
    this.visualView.setTag(null)
    root.setTag(R.id.dataBinding, this)
    // Replaces the initial -1 mask with 0x200 alone. That still selects every block in
    // executeBindings, because each mask there includes 0x200.
    invalidateAll()

  }

  /**
   * True while any bit is set here or while the toolbar has its own pending work. The flags are
   * only read and written under the object lock.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true
      }
    }
    if (toolbarBinding.hasPendingBindings()) {
      return true
    }
    return false
  }

  /**
   * Accepts no variable by id, so every call reports the id as unknown.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean = false

  /**
   * Also invalidates the toolbar, so a full refresh covers the included layout as well, then
   * schedules a pass.
   */
  override fun invalidateAll() {
    synchronized(this) {
      dirtyFlags = 512
    }
    toolbarBinding.invalidateAll()
    requestRebind()
  }

  /**
   * localFieldId is 0 for the toolbar or the id given to updateLiveDataRegistration in
   * executeBindings (1 through 7). Each id owns one bit, from 0x1 for id 0 up to 0x80 for id 7.
   * Unknown ids return false, so no rebind follows.
   */
  public override fun onFieldChange(localFieldId: Int, info: Any?, fieldId: Int): Boolean {
    return when (localFieldId) {
      0 -> {
        onChangeToolbarBinding(info as IncludeToolbarBinding?, fieldId)
      }
      1 -> {
        onChangeViewModelIsElapsedVisible(info as MutableLiveData<Boolean>?, fieldId)
      }
      2 -> {
        onChangeViewModelIsWaveVisible(info as MutableLiveData<Boolean>?, fieldId)
      }
      3 -> {
        onChangeViewModelIsRecordTimeVisible(info as MutableLiveData<Boolean>?, fieldId)
      }
      4 -> {
        onChangeViewModelRecordState(info as MutableLiveData<SoundRecordState>?, fieldId)
      }
      5 -> {
        onChangeViewModelWaveChangeListener(info as MutableLiveData<SoundRecordVisualView.OnChangeListener>?, fieldId)
      }
      6 -> {
        onChangeViewModelStopClickListener(info as MutableLiveData<View.OnClickListener>?, fieldId)
      }
      7 -> {
        onChangeViewModelPauseClickListener(info as MutableLiveData<View.OnClickListener>?, fieldId)
      }
      else -> false
    }
  }

  // A field id of 0 means the whole observed object changed.
  private fun onChangeToolbarBinding(Binding: IncludeToolbarBinding?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x1L
      }
      return true
    }
    return false
  }

  /**
   * Follows the toolbar handler: only a whole-value change (field id 0) sets bit 0x2 and returns
   * true, which tells the caller a rebind is needed. The handlers below do the same for 0x4
   * through 0x80.
   */
  private fun onChangeViewModelIsElapsedVisible(ViewModelIsElapsedVisible: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x2L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelIsWaveVisible(ViewModelIsWaveVisible: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x4L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelIsRecordTimeVisible(ViewModelIsRecordTimeVisible: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x8L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelRecordState(ViewModelRecordState: MutableLiveData<SoundRecordState>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x10L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelWaveChangeListener(ViewModelWaveChangeListener: MutableLiveData<SoundRecordVisualView.OnChangeListener>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x20L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelStopClickListener(ViewModelStopClickListener: MutableLiveData<View.OnClickListener>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x40L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelPauseClickListener(ViewModelPauseClickListener: MutableLiveData<View.OnClickListener>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x80L
      }
      return true
    }
    return false
  }

  /**
   * Passes the same owner to the toolbar, so its LiveData are observed on the same lifecycle.
   */
  override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    super.setLifecycleOwner(lifecycleOwner)
    toolbarBinding.setLifecycleOwner(lifecycleOwner)
  }

  /**
   * Reads the view model once. Each block then tests the mask against its own bit combined with
   * 0x100 and 0x200, so a full invalidation reruns every block, while a single LiveData change
   * reruns only its own.
   */
  public override fun executeBindings() {
    var dirtyFlags: Long = 0
    var viewModelPauseClickListenerGetValue: View.OnClickListener? = null
    var viewModelIsRecordTimeVisibleGetValue: Int = 0
    var viewModelRecordState: SoundRecordState? = null
    var viewModelIsElapsedVisibleGetValue: Int = 0
    var viewModelIsWaveVisibleGetValue: Int = 0
    var viewModelWaveChangeListenerGetValue: SoundRecordVisualView.OnChangeListener? = null
    var viewModelStopClickListenerGetValue: View.OnClickListener? = null
    var viewModel: SoundNoteRecordViewModel? = this.viewModel
    synchronized(this) {
      // Taking the mask and clearing it under the lock means a change that arrives mid-pass sets a
      // fresh bit and triggers another pass.
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0
    }
    // 0x3fe is every bit except the toolbar's 0x1, so a toolbar-only change skips all reads and
    // only reaches executeBindingsOn.
    if ((dirtyFlags and 0x3feL) != 0L) {
      if ((dirtyFlags and 0x302L) != 0L) {
        var viewModelIsElapsedVisible = viewModel?.isElapsedVisible
        // Re-registers id 1 against whichever LiveData the view model holds now, so later changes
        // reach onFieldChange as id 1. With a null view model the visibility value stays 0.
        updateLiveDataRegistration(1, viewModelIsElapsedVisible)
        var viewModelIsElapsedVisibleGetValue1 = viewModelIsElapsedVisible?.getValue()
        // safeUnbox turns a null Boolean into false before the value is converted to a visibility.
        viewModelIsElapsedVisibleGetValue = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(viewModelIsElapsedVisibleGetValue1))
      }
      // Example: if only isWaveVisible changes, the mask is 0x4. 0x4 and 0x304 gives a nonzero
      // result, so this block and the waveFrame update run, while every other mask misses.
      if ((dirtyFlags and 0x304L) != 0L) {
        var viewModelIsWaveVisible = viewModel?.isWaveVisible
        updateLiveDataRegistration(2, viewModelIsWaveVisible)
        var viewModelIsWaveVisibleGetValue1 = viewModelIsWaveVisible?.getValue()
        viewModelIsWaveVisibleGetValue = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(viewModelIsWaveVisibleGetValue1))
      }
      if ((dirtyFlags and 0x308L) != 0L) {
        var viewModelIsRecordTimeVisible = viewModel?.isRecordTimeVisible
        updateLiveDataRegistration(3, viewModelIsRecordTimeVisible)
        var viewModelIsRecordTimeVisibleGetValue1 = viewModelIsRecordTimeVisible?.getValue()
        viewModelIsRecordTimeVisibleGetValue = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(viewModelIsRecordTimeVisibleGetValue1))
      }
      if ((dirtyFlags and 0x310L) != 0L) {
        var viewModelRecordState1 = viewModel?.recordState
        updateLiveDataRegistration(4, viewModelRecordState1)
        // A null state leaves the stop button's description and image untouched below.
        viewModelRecordState = viewModelRecordState1?.getValue()
      }
      if ((dirtyFlags and 0x320L) != 0L) {
        var viewModelWaveChangeListener1 = viewModel?.waveChangeListener
        updateLiveDataRegistration(5, viewModelWaveChangeListener1)
        viewModelWaveChangeListenerGetValue = viewModelWaveChangeListener1?.getValue()
      }
      if ((dirtyFlags and 0x340L) != 0L) {
        var viewModelStopClickListener1 = viewModel?.stopClickListener
        updateLiveDataRegistration(6, viewModelStopClickListener1)
        viewModelStopClickListenerGetValue = viewModelStopClickListener1?.getValue()
      }
      if ((dirtyFlags and 0x380L) != 0L) {
        var viewModelPauseClickListener1 = viewModel?.pauseClickListener
        updateLiveDataRegistration(7, viewModelPauseClickListener1)
        viewModelPauseClickListenerGetValue = viewModelPauseClickListener1?.getValue()
      }
    }
    if ((dirtyFlags and 0x380L) != 0L) {
      this.pauseButton.setOnClickListener(viewModelPauseClickListenerGetValue)
    }
    if ((dirtyFlags and 0x308L) != 0L) {
      // The pause button's visibility follows isRecordTimeVisible, bit 0x8.
      this.pauseButton.setVisibility(viewModelIsRecordTimeVisibleGetValue)
    }
    if ((dirtyFlags and 0x304L) != 0L) {
      this.waveFrame.setVisibility(viewModelIsWaveVisibleGetValue)
    }
    // Runs only on a full invalidation, since the text reads nothing from the view model. It
    // passes 10 as the format argument of the notice string.
    if ((dirtyFlags and 0x200L) != 0L) {
      val restrictSeconds = 10
      TextViewBindingAdapter.setText(this.elapsedText, this.elapsedText.getResources().getString(R.string.SoundNoteRecordActivity_recording_limit_notice_format, restrictSeconds))
    }
    if ((dirtyFlags and 0x302L) != 0L) {
      this.elapsedText.setVisibility(viewModelIsElapsedVisibleGetValue)
    }
    if ((dirtyFlags and 0x340L) != 0L) {
      this.stopButton.setOnClickListener(viewModelStopClickListenerGetValue)
    }
    if ((dirtyFlags and 0x310L) != 0L) {
      if (viewModelRecordState != null) {
        val stopButtonContext = this.stopButton.getContext()
        if (stopButtonContext != null) {
          // Each state picks an accessibility description here and an icon below, so one button
          // serves as record start, stop, play and pause. Neither when has an else branch, so a
          // new SoundRecordState entry needs a branch in both.
          this.stopButton.setContentDescription(stopButtonContext.getString(when (viewModelRecordState) {
            SoundRecordState.NORMAL -> R.string.a11y_record_start
            SoundRecordState.RECORDING -> R.string.a11y_record_stop
            SoundRecordState.RECORDED -> R.string.a11y_audio_play_start
            SoundRecordState.PLAYING -> R.string.a11y_audio_play_stop
          }))
        }
      }
      if (viewModelRecordState != null) {
        this.stopButton.setImageResource(when (viewModelRecordState) {
          SoundRecordState.NORMAL -> R.drawable.ic_sound_record_start
          SoundRecordState.RECORDING -> R.drawable.ic_sound_record_stop
          SoundRecordState.RECORDED -> R.drawable.ic_audio_play
          SoundRecordState.PLAYING -> R.drawable.ic_audio_pause
        })
      }
    }
    if ((dirtyFlags and 0x320L) != 0L) {
      this.visualView.setOnChangeListener(viewModelWaveChangeListenerGetValue)
    }
    // Runs the toolbar's own pending bindings after this layout's.
    executeBindingsOn(toolbarBinding)
  }

  companion object {

    private val includedLayouts: ViewDataBinding.IncludedLayouts?
    @JvmField
    val viewIds: SparseIntArray?
    init {
          // Declares that slot 6 of the root layout (slot 0) comes from include_toolbar, so
          // mapBindings creates the toolbar binding there.
          includedLayouts = ViewDataBinding.IncludedLayouts(8).apply{
          setIncludes(0, arrayOf("include_toolbar"), intArrayOf(6), intArrayOf(R.layout.include_toolbar))
        }
          // Maps the view with id time to slot 7. That view has no expressions but is still passed
          // to the parent class.
          viewIds = SparseIntArray().apply {
          put(R.id.time, 7)
        }
      }

  }
}
