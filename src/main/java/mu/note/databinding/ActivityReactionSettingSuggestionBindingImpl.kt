/*
 * Binds a ReactionSettingSuggestionViewModel to a screen that has an included toolbar, an edit
 * field, a sample image and three icon-prefixed texts. A long of dirty bits decides what each pass
 * updates. Change handlers and setters only set bits under the object's lock and request a rebind.
 * executeBindings later takes and clears those bits, re-reads the matching LiveData and writes the
 * views. Bit 0x10 from invalidateAll also builds the static texts and loads the image, and the
 * included toolbar is invalidated, given the lifecycle owner and executed together with this
 * binding.
 */
package mu.note.databinding

import mu.note.BR
import android.content.Context
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import mu.note.loadImageCached
import mu.note.R
import mu.note.presentation.reaction.ReactionSettingSuggestionViewModel
import java.io.File

/**
 * Unpacks the array built by mapBindings. Slot 0 is the root LinearLayout and slots 1–6 are the
 * bound views and the toolbar include. Of the id-only slots 7–11, just the RecyclerView at slot 9
 * is passed to the superclass.
 */
class ActivityReactionSettingSuggestionBindingImpl private constructor(
    root: View,
    bindings: Array<Any?>,
) : ActivityReactionSettingSuggestionBinding(
    null,
    root,
    bindings[4] as AppCompatTextView?,
    bindings[6] as IncludeToolbarBinding?,
    bindings[5] as TextInputEditText?,
    bindings[9] as RecyclerView?,
    bindings[3] as ImageView?,
    bindings[2] as AppCompatTextView?,
    bindings[1] as AppCompatTextView?
) {

    /**
     * Starts as all ones so that every mask matches, but invalidateAll in init replaces it with
     * 0x10 before any pass. No handler sets bit 0x8, so that bit comes only from an all-ones value
     * such as the one setViewModel writes.
     */
    @JvmField
    var dirtyFlags = -1L

    /**
     * Holds the watcher last added to editText, so the next pass can detach it before adding a
     * replacement; without it each new LiveData value would stack another watcher on the field.
     */
    private var oldMessageTextWatcher: TextWatcher? = null

    init {
        this.titleView.tag = null
        // Links the included toolbar binding to this binding as its container.
        this.toolbar?.let { setContainedBinding(it) }
        (bindings[0] as LinearLayout).tag = null
        this.editText.tag = null
        this.imageView.tag = null
        this.firstTextView.tag = null
        this.secondTextView.tag = null
        // Tags the root view with this binding, so the binding can be retrieved from the view
        // later.
        root.setTag(R.id.dataBinding, this)
        // Queues the first pass with bit 0x10, which runs the one-time static setup.
        invalidateAll()
    }

    /**
     * mapBindings walks the inflated tree into 12 slots using includedLayouts and viewsWithIds,
     * and the private constructor then unpacks them.
     */
    constructor(root: View) :
            this(root, ViewDataBinding.mapBindings(null, root, 12, includedLayouts, viewsWithIds))

    /**
     * Reports pending work when any bit of its own is set or when the included toolbar still has
     * pending bindings.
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
     * Sets every bit, not just one, so the next pass re-reads and re-registers each LiveData of
     * the new model and reruns the 0x10 setup.
     */
    override fun setViewModel(viewModel: ReactionSettingSuggestionViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = -1L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Accepts no variable through the generic path, so the view model can only be supplied through
     * setViewModel.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun invalidateAll() {
        synchronized(this) {
            // 0x10 also triggers the one-time static bindings
            dirtyFlags = 0x10L
        }
        // The toolbar is invalidated as well, because executeBindingsOn only runs the toolbar's
        // own pending bindings.
        toolbar.invalidateAll()
        requestRebind()
    }

    /**
     * Ids 0 and 2 match the updateLiveDataRegistration calls in executeBindings, and id 1 belongs
     * to the toolbar. Any other id reports no change.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelMessageTextWatcher(obj as MutableLiveData<*>?, fieldId)
            }
            1 -> {
                return onChangeToolbar(obj as IncludeToolbarBinding?, fieldId)
            }
            2 -> {
                return onChangeViewModelUseOriginalImageClickListener(obj as MutableLiveData<*>?, fieldId)
            }
        }
        return false
    }

    // fieldId 0 means every property of the observed object changed
    private fun onChangeViewModelMessageTextWatcher(any: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        return true
    }

    /**
     * No mask in executeBindings tests bit 0x2. Returning true still requests a rebind, and the
     * toolbar is executed at the end of every pass anyway.
     */
    private fun onChangeToolbar(any: IncludeToolbarBinding?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        return true
    }

    private fun onChangeViewModelUseOriginalImageClickListener(any: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        return true
    }

    /**
     * Forwards the owner so that the toolbar's LiveData observers follow the same lifecycle as
     * this binding's.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        toolbar.setLifecycleOwner(lifecycleOwner)
    }

    override fun executeBindings() {
        var flags: Long
        // Copies and clears the bits under the lock. Changes that arrive during this pass then set
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        val model: ReactionSettingSuggestionViewModel? = viewModel
        var useOriginalImageClickListener: View.OnClickListener? = null
        var messageTextWatcher: TextWatcher? = null
        // 0x1d is the union of 0x19 and 0x1c, so no LiveData is read when only the toolbar bit 0x2
        // is set.
        if ((flags and 0x1dL) != 0L) {
            if ((flags and 0x19L) != 0L) {
                val messageTextWatcherLiveData: MutableLiveData<*>? = model?.messageTextWatcher
                // Re-points local id 0 at the current LiveData. A replaced model moves the
                // observation, and a null model drops it.
                updateLiveDataRegistration(0, messageTextWatcherLiveData)
                messageTextWatcher = messageTextWatcherLiveData?.value as TextWatcher?
            }
            // 0x1c combines the click-listener bit 0x4 with 0x8 and 0x10.
            if ((flags and 0x1cL) != 0L) {
                val useOriginalImageLiveData: MutableLiveData<*>? = model?.useOriginalImageClickListener
                updateLiveDataRegistration(2, useOriginalImageLiveData)
                if (useOriginalImageLiveData != null) {
                    useOriginalImageClickListener = useOriginalImageLiveData.value as View.OnClickListener?
                }
            }
        }
        if ((flags and 0x1cL) != 0L) {
            // This also runs with a null model, which clears any listener set earlier.
            titleView.setOnClickListener(useOriginalImageClickListener)
        }
        if ((flags and 0x10L) != 0L) {
            val string = titleView.resources.getString(R.string.use_original_image)
            val context: Context? = titleView.context
            if (context != null) {
                val spannableStringBuilder = SpannableStringBuilder()
                // After this append the builder is one character long, so the span covers 0..1 and
                // puts the icon on that space. EXCLUSIVE_EXCLUSIVE keeps the later appends out of
                // the span.
                spannableStringBuilder.append(' ')
                spannableStringBuilder.setSpan(ImageSpan(context, R.drawable.ic_reaction_suggestion_picture), spannableStringBuilder.length - 1, spannableStringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableStringBuilder.append("   ")
                spannableStringBuilder.append(string ?: "")
                titleView.text = spannableStringBuilder
            }
            // Builds a file URI string from the asset path and hands it to loadImageCached for the
            // sample ImageView.
            val uri = Uri.fromFile(File("//android_asset/gif_like_reaction_sample.gif")).toString()
            loadImageCached(this.imageView, uri)

            val string2 = firstTextView.resources.getString(R.string.reaction_sample_message)
            val context2: Context? = firstTextView.context
            if (context2 != null) {
                val spannableStringBuilder2 = SpannableStringBuilder()
                spannableStringBuilder2.append(' ')
                spannableStringBuilder2.setSpan(ImageSpan(context2, R.drawable.ic_reaction_tips), spannableStringBuilder2.length - 1, spannableStringBuilder2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableStringBuilder2.append("   ")
                spannableStringBuilder2.append(string2 ?: "")
                firstTextView.text = spannableStringBuilder2
            }
            val string3 = secondTextView.resources.getString(R.string.reaction_setting_suggestion_message_before)
            val string4 = secondTextView.resources.getString(R.string.reaction_setting_suggestion_message_after)
            val context3: Context? = secondTextView.context
            if (context3 != null) {
                val spannableStringBuilder3 = SpannableStringBuilder()
                spannableStringBuilder3.append(' ')
                spannableStringBuilder3.append(string3 ?: "")
                spannableStringBuilder3.append(" ")
                // Here the span sits on the trailing space rather than the leading one. With a
                // 5-character string3 the builder is 7 long, so the heart covers 6..7, between the
                // before and after texts.
                spannableStringBuilder3.setSpan(ImageSpan(context3, R.drawable.ic_reaction_suggestion_heart), spannableStringBuilder3.length - 1, spannableStringBuilder3.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableStringBuilder3.append(" ")
                spannableStringBuilder3.append(string4 ?: "")
                secondTextView.text = spannableStringBuilder3
            }
        }
        if ((flags and 0x19L) != 0L) {
            // Detaches the previous watcher first, even when the new one is null. This way at most
            // one watcher from this binding stays on the field.
            this.editText.removeTextChangedListener(oldMessageTextWatcher)
            if (messageTextWatcher != null) {
                this.editText.addTextChangedListener(messageTextWatcher)
            }
            oldMessageTextWatcher = messageTextWatcher
        }
        // Runs the toolbar's pending bindings after this binding's own view writes.
        executeBindingsOn(toolbar)
    }

    companion object {
        private val includedLayouts = ViewDataBinding.IncludedLayouts(12)

        @JvmField
        val viewsWithIds: SparseIntArray

        init {
            // The toolbar layout is included inside slot 0, and its binding is stored at slot 6.
            includedLayouts.setIncludes(0, arrayOf("include_toolbar"), intArrayOf(6), intArrayOf(R.layout.include_toolbar))
            viewsWithIds = SparseIntArray()
            // These ids are only located into slots 7–11. Of them, only slot 9 reaches a
            // constructor field.
            viewsWithIds.put(R.id.image_section, 7)
            viewsWithIds.put(R.id.image_title, 8)
            viewsWithIds.put(R.id.recycler_view, 9)
            viewsWithIds.put(R.id.message_section, 10)
            viewsWithIds.put(R.id.message_text_input_layout, 11)
        }
    }
}
