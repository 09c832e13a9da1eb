/*
 * Binds the talk-note editor's views to a TalkNoteEditorViewModel using the same dirty-bit scheme.
 * LiveData changes come through onFieldChange into handlers that each OR one bit; invalidateAll
 * sets 0x800, and setViewModel sets every bit. executeBindings takes the mask and rereads only the
 * matching LiveData. It then derives an error string and visibilities from the image URL and the
 * sending flags, applies them to the views, and runs the toolbar binding last. During the pass it
 * adds derived bits to its local copy of the mask; 0x2000 marks that the note is not being sent,
 * and only then is isNotSending read.
 */
package mu.note.databinding

import mu.note.BR
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import mu.note.loadPictureBackground
import mu.note.R
import mu.note.model.note.Note
import mu.note.presentation.editor.talk.TalkNoteEditorViewModel
import mu.note.util.VisibilityUtil

/**
 * Slot 10 holds the included toolbar binding and slot 0 the root LinearLayout. The order of
 * arguments must match the parent's constructor.
 */
class ActivityTalkNoteEditorBindingImpl private constructor(
  root: View,
  bindings: Array<out Any?>
) : ActivityTalkNoteEditorBinding(
  null,
  root,
  bindings[10] as IncludeToolbarBinding?,
  bindings[9] as FrameLayout?,
  bindings[1] as TextInputLayout?,
  bindings[2] as TextInputEditText?,
  bindings[5] as ImageView?,
  bindings[3] as AppCompatButton?,
  bindings[6] as ImageView?,
  bindings[4] as CardView?,
  bindings[7] as FrameLayout?,
  bindings[8] as FrameLayout?
) {
  // Bits of the observed values that changed since the last binding pass.
  var dirtyFlags = -1L

  /**
   * Builds an 11-slot view array using only the include table, with no id table.
   */
  constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 11, includedLayouts, null))

  /**
   * Clears the tags of the bound views, links the toolbar, tags the root with this binding and
   * schedules a full first pass.
   */
  init {

    this.toolbar?.let { setContainedBinding(it) }
    this.container.setTag(null)
    (bindings[0] as LinearLayout).setTag(null)
    this.titleLayout.setTag(null)
    this.titleInput.setTag(null)
    this.icon.setTag(null)
    this.submitButton.setTag(null)
    this.avatar.setTag(null)
    this.card.setTag(null)
    this.contentFrame.setTag(null)
    this.overlay.setTag(null)
    root.setTag(R.id.dataBinding, this)
    invalidateAll()

  }

  /**
   * True while any bit is set here or while the toolbar has pending work. The flag read happens
   * under the lock.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true
      }
    }
    if (toolbar.hasPendingBindings()) {
      return true
    }
    return false
  }

  /**
   * Setting every bit, 0x800 included, makes the next pass rerun all blocks, including the
   * counter-length one. notifyPropertyChanged tells binding observers that the variable changed
   * before the rebind is scheduled.
   */
  override fun setViewModel(viewModel: TalkNoteEditorViewModel?) {
      this.mViewModel = viewModel
      synchronized(this) {
          dirtyFlags = -1L
      }
      notifyPropertyChanged(BR.viewModel)
      super.requestRebind()
  }

  /**
   * No variable is accepted by id; every call returns false.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean = false

  /**
   * 2048 is 0x800, which every mask in executeBindings includes.
   */
  override fun invalidateAll() {
    synchronized(this) {
      dirtyFlags = 2048
    }
    toolbar.invalidateAll()
    requestRebind()
  }

  /**
   * Ids match the updateLiveDataRegistration calls below, with the toolbar at 6. Its bit 0x40 is
   * the one missing from 0xfbf, so a toolbar change alone skips every read.
   */
  public override fun onFieldChange(localFieldId: Int, info: Any?, fieldId: Int): Boolean {
    return when (localFieldId) {
      0 -> {
        onChangeViewModelIsNotSending(info as MutableLiveData<Boolean>?, fieldId)
      }
      1 -> {
        onChangeViewModelOverlayClickListener(info as MutableLiveData<View.OnClickListener>?, fieldId)
      }
      2 -> {
        onChangeViewModelImageUrl(info as MutableLiveData<String>?, fieldId)
      }
      3 -> {
        onChangeViewModelIsTextLengthError(info as MutableLiveData<Boolean>?, fieldId)
      }
      4 -> {
        onChangeViewModelIsSending(info as MutableLiveData<Boolean>?, fieldId)
      }
      5 -> {
        onChangeViewModelAvatarClickListener(info as MutableLiveData<View.OnClickListener>?, fieldId)
      }
      6 -> {
        onChangeToolbar(info as IncludeToolbarBinding?, fieldId)
      }
      7 -> {
        onChangeViewModelIsCardVisible(info as MutableLiveData<Boolean>?, fieldId)
      }
      8 -> {
        onChangeViewModelTalk(info as MutableLiveData<Note?>?, fieldId)
      }
      9 -> {
        onChangeViewModelSubmitClickListener(info as MutableLiveData<View.OnClickListener>?, fieldId)
      }
      else -> false
    }
  }

  // A field id of 0 means the whole observed object changed.
  private fun onChangeViewModelIsNotSending(ViewModelIsNotSending: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
    // Bit 0x1. The isNotSending value is used only for the overlay's visibility.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x1L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelOverlayClickListener(ViewModelOverlayClickListener: MutableLiveData<View.OnClickListener>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x2L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelImageUrl(ViewModelImageUrl: MutableLiveData<String>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x4L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelIsTextLengthError(ViewModelIsTextLengthError: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x8L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelIsSending(ViewModelIsSending: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x10L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelAvatarClickListener(ViewModelAvatarClickListener: MutableLiveData<View.OnClickListener>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x20L
      }
      return true
    }
    return false
  }

  private fun onChangeToolbar(Toolbar: IncludeToolbarBinding?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x40L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelIsCardVisible(ViewModelIsCardVisible: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x80L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelTalk(ViewModelTalk: MutableLiveData<Note?>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x100L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelSubmitClickListener(ViewModelSubmitClickListener: MutableLiveData<View.OnClickListener>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x200L
      }
      return true
    }
    return false
  }

  /**
   * Gives the toolbar the same lifecycle owner, so its LiveData follow this screen's lifecycle.
   */
  override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    super.setLifecycleOwner(lifecycleOwner)
    toolbar.setLifecycleOwner(lifecycleOwner)
  }

  /**
   * Each block's mask is its own bit plus 0xc00 (0x400 and 0x800), so both setViewModel and
   * invalidateAll rerun every block. The local dirtyFlags is a copy that this pass may extend with
   * derived bits.
   */
  public override fun executeBindings() {
    var dirtyFlags: Long = 0
    var viewModelTalkGetValueBody: String? = null
    var viewModelIsNotSendingGetValue: Boolean = false
    var viewModelImageUrlGetValueEmpty: Boolean = false
    var viewModelIsSendingGetValue: Boolean = false
    var viewModelIsSendingGetValueNot: Boolean = false
    var viewModelSubmitClickListenerGetValue: View.OnClickListener? = null
    var viewModelImageUrlGetValue: String? = null
    var viewModelImageUrlGetValueEmptyVISIBLE: Int = 0
    var viewModelAvatarClickListenerGetValue: View.OnClickListener? = null
    var viewModelOverlayClickListenerGetValue: View.OnClickListener? = null
    var viewModelIsTextLengthErrorGetValue: Boolean = false
    var viewModelIsTextLengthErrorGetValueLengthErrorText: String? = null
    var viewModelImageUrlGetValueNotEmptyVISIBLE: Int = 0
    var viewModelIsCardVisibleGetValue: Int = 0
    var viewModelIsSendingGetValueVISIBLE0GONE: Int = 0
    var viewModelTalkGetValue: Note? = null
    var viewModelIsNotSendingGetValue_UViewModelIsSendingGetValue_VISIBLE: Int = 0
    var viewModel: TalkNoteEditorViewModel? = this.viewModel
    synchronized(this) {
      // Taking the mask and clearing it under the lock lets a change during the pass schedule a
      // new one.
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0
    }
    if ((dirtyFlags and 0xfbfL) != 0L) {
      // Runs when isSending or isNotSending changed, because the overlay depends on both.
      if ((dirtyFlags and 0xc11L) != 0L) {
        var viewModelIsSending = viewModel?.isSending
        updateLiveDataRegistration(4, viewModelIsSending)
        var viewModelIsSendingGetValue1 = viewModelIsSending?.getValue()
        viewModelIsSendingGetValue = ViewDataBinding.safeUnbox(viewModelIsSendingGetValue1)
        viewModelIsSendingGetValueNot = viewModelIsSendingGetValue.not()
        // Records the sending state in the local mask: 0x2000 when not sending, 0x1000 when
        // sending. Only 0x2000 is tested later.
        if ((dirtyFlags and 0xc11L) != 0L) {
          if (viewModelIsSendingGetValueNot) {
            dirtyFlags = dirtyFlags or 0x2000L
          }else {
            dirtyFlags = dirtyFlags or 0x1000L
          }
        }
        // contentFrame reflects isSending directly, so its mask leaves out isNotSending's bit 0x1.
        if ((dirtyFlags and 0xc10L) != 0L) {
          viewModelIsSendingGetValueVISIBLE0GONE = VisibilityUtil.visibleOrGone(viewModelIsSendingGetValue)
        }
      }
      if ((dirtyFlags and 0xc02L) != 0L) {
        var viewModelOverlayClickListener = viewModel?.overlayClickListener
        updateLiveDataRegistration(1, viewModelOverlayClickListener)
        viewModelOverlayClickListenerGetValue = viewModelOverlayClickListener?.getValue()
      }
      if ((dirtyFlags and 0xc80L) != 0L) {
        var viewModelIsCardVisible = viewModel?.isCardVisible
        updateLiveDataRegistration(7, viewModelIsCardVisible)
        var viewModelIsCardVisibleGetValue1 = viewModelIsCardVisible?.getValue()
        viewModelIsCardVisibleGetValue = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(viewModelIsCardVisibleGetValue1))
      }
      // With a null view model or a null note the body stays null, and that null is what goes to
      // titleInput.
      if ((dirtyFlags and 0xd00L) != 0L) {
        var viewModelTalk = viewModel?.talk
        updateLiveDataRegistration(8, viewModelTalk)
        viewModelTalkGetValue = viewModelTalk?.getValue()
        viewModelTalkGetValueBody = viewModelTalkGetValue?.body
      }
      if ((dirtyFlags and 0xe00L) != 0L) {
        var viewModelSubmitClickListener = viewModel?.submitClickListener
        updateLiveDataRegistration(9, viewModelSubmitClickListener)
        viewModelSubmitClickListenerGetValue = viewModelSubmitClickListener?.getValue()
      }
      if ((dirtyFlags and 0xc20L) != 0L) {
        var viewModelAvatarClickListener = viewModel?.avatarClickListener
        updateLiveDataRegistration(5, viewModelAvatarClickListener)
        viewModelAvatarClickListenerGetValue = viewModelAvatarClickListener?.getValue()
      }
      if ((dirtyFlags and 0xc08L) != 0L) {
        var viewModelIsTextLengthError = viewModel?.isTextLengthError
        updateLiveDataRegistration(3, viewModelIsTextLengthError)
        viewModelIsTextLengthErrorGetValue = ViewDataBinding.safeUnbox(viewModelIsTextLengthError?.getValue())
        // Records the error state in the local mask: 0x8000 for an error, 0x4000 otherwise.
        if ((dirtyFlags and 0xc08L) != 0L) {
          if (viewModelIsTextLengthErrorGetValue) {
            dirtyFlags = dirtyFlags or 0x8000L
          }else {
            dirtyFlags = dirtyFlags or 0x4000L
          }
        }
        // With an error, the layout shows the length message formatted with 140, the same limit as
        // the counter set below. null clears the error.
        if (viewModelIsTextLengthErrorGetValue) {
          viewModelIsTextLengthErrorGetValueLengthErrorText = this.titleLayout.getResources().getString(R.string.TalkNoteEditorActivity_message_length_error_format, 140)
        } else {
          viewModelIsTextLengthErrorGetValueLengthErrorText = null
        }
      }
      if ((dirtyFlags and 0xc04L) != 0L) {
        var viewModelImageUrl = viewModel?.imageUrl
        updateLiveDataRegistration(2, viewModelImageUrl)
        viewModelImageUrlGetValue = viewModelImageUrl?.getValue()
        // TextUtils.isEmpty is true for null as well as an empty string, so a missing URL counts
        // as no image.
        viewModelImageUrlGetValueEmpty = TextUtils.isEmpty(viewModelImageUrlGetValue)
        // Example: with a URL, the submit button gets visibleOrGone(false) and the card
        // visibleOrGone(true); with none, the two are swapped.
        viewModelImageUrlGetValueEmptyVISIBLE = VisibilityUtil.visibleOrGone(viewModelImageUrlGetValueEmpty)
        viewModelImageUrlGetValueNotEmptyVISIBLE = VisibilityUtil.visibleOrGone(viewModelImageUrlGetValueEmpty.not())
      }
    }
    // isNotSending is only observed while the note is not being sent.
    if ((dirtyFlags and 0x2000L) != 0L) {
      var viewModelIsNotSending = viewModel?.isNotSending
      updateLiveDataRegistration(0, viewModelIsNotSending)
      viewModelIsNotSendingGetValue = ViewDataBinding.safeUnbox(viewModelIsNotSending?.getValue())
    }
    // Example: isSending false and isNotSending true give visibleOrGone(true) for the overlay.
    // When isSending is true, the isNotSending read is skipped, the value stays false and the
    // overlay gets visibleOrGone(false).
    if ((dirtyFlags and 0xc11L) != 0L) {
      viewModelIsNotSendingGetValue_UViewModelIsSendingGetValue_VISIBLE = VisibilityUtil.visibleOrGone(viewModelIsSendingGetValueNot && viewModelIsNotSendingGetValue)
    }
    if ((dirtyFlags and 0xc80L) != 0L) {
      this.container.setVisibility(viewModelIsCardVisibleGetValue)
    }
    // The counter limit of 140 is set only on a full pass (0x800), which both invalidateAll and
    // setViewModel trigger.
    if ((dirtyFlags and 0x800L) != 0L) {
      val helperTextEnabledMaxLength = 140
      this.titleLayout.setCounterMaxLength(helperTextEnabledMaxLength)
    }
    if ((dirtyFlags and 0xc08L) != 0L) {
      this.titleLayout.setError(viewModelIsTextLengthErrorGetValueLengthErrorText)
    }
    if ((dirtyFlags and 0xd00L) != 0L) {
      TextViewBindingAdapter.setText(this.titleInput, viewModelTalkGetValueBody)
    }
    if ((dirtyFlags and 0xc04L) != 0L) {
      // loadPictureBackground receives the URL even when it is null or empty.
      loadPictureBackground(this.icon, viewModelImageUrlGetValue)
      this.submitButton.setVisibility(viewModelImageUrlGetValueEmptyVISIBLE)
      this.card.setVisibility(viewModelImageUrlGetValueNotEmptyVISIBLE)
    }
    if ((dirtyFlags and 0xe00L) != 0L) {
      this.submitButton.setOnClickListener(viewModelSubmitClickListenerGetValue)
    }
    if ((dirtyFlags and 0xc20L) != 0L) {
      this.avatar.setOnClickListener(viewModelAvatarClickListenerGetValue)
    }
    if ((dirtyFlags and 0xc10L) != 0L) {
      this.contentFrame.setVisibility(viewModelIsSendingGetValueVISIBLE0GONE)
    }
    if ((dirtyFlags and 0xc02L) != 0L) {
      this.overlay.setOnClickListener(viewModelOverlayClickListenerGetValue)
    }
    if ((dirtyFlags and 0xc11L) != 0L) {
      this.overlay.setVisibility(viewModelIsNotSendingGetValue_UViewModelIsSendingGetValue_VISIBLE)
    }
    // Runs the toolbar's pending bindings after this layout's.
    executeBindingsOn(toolbar)
  }

  companion object {

    private val includedLayouts: ViewDataBinding.IncludedLayouts?
    init {
          // Declares that slot 10 inside the root (slot 0) comes from include_toolbar, so
          // mapBindings creates the toolbar binding there.
          includedLayouts = ViewDataBinding.IncludedLayouts(11).apply{
          setIncludes(0, arrayOf("include_toolbar"), intArrayOf(10), intArrayOf(R.layout.include_toolbar))
        }
      }

  }
}
