/*
 * Binds one note to a sortable list row, filling its date, header image, title and author name.
 * The constructor maps the inflated layout into an eight-slot view array. It then clears the tags
 * that mapping relied on, tags the root with this binding and calls invalidateAll, which sets
 * dirty bit 0x2 and requests a rebind. executeBindings later takes and clears the dirty flags
 * under the object lock. When any bit of 0x3 is set, it pushes the current note's values into the
 * views.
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
import mu.note.setNoteDate
import mu.note.R
import mu.note.model.creator.User
import mu.note.model.image.ImageRatio
import mu.note.model.note.Note
import mu.note.model.note.NoteType
import mu.note.util.FastlyConfiguration

class RowNoteSortBindingImpl : RowNoteSortBinding {

    constructor(root: View) : this(root, bindings(root))
    private constructor(root: View, views: Array<Any?>) :
            super(null, root, views[4] as TextView,
                views[6] as CardView, views[2] as ImageView,
                views[5] as ImageView, views[1] as TextView,
                views[3] as TextView) {
        noteDate.setTag(null)
        (views[0] as ConstraintLayout).setTag(null)
        noteHeaderImage.setTag(null)
        noteTitle.setTag(null)
        noteUserName.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    companion object {
        /**
         * Views that have ids but no bound expressions, mapped to slots 5 to 7 of the binding
         * array so mapBindings can fill them.
         */
        val bindings_sViewsWithIds: SparseIntArray?
        init {
            bindings_sViewsWithIds = SparseIntArray().apply {
                put(R.id.note_remove_button, 5)
                put(R.id.note_header_card, 6)
                put(R.id.note_sort_menu, 7)
            }
        }
        private fun bindings(root: View): Array<Any?> { 
            // Eight is the slot count: the root at 0, bound views at 1 to 4 and the id-only views
            // listed above at 5 to 7.
            return ViewDataBinding.mapBindings(null,
                root,
                8,
                null,
                bindings_sViewsWithIds
            )
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
     */
    var dirtyFlags = -1L
    override fun hasPendingBindings(): Boolean { 
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work waiting.
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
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
        // The flags are copied and reset under the same lock invalidateAll uses, so an
        // invalidation arriving during binding leaves a fresh bit for the next pass.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var note1: Note? = null
        var title: String? = null
        var displayName: String? = null
        var user: User? = null
        note1 = note
        // With a null note, user, title and displayName all stay null, so both text views are set
        // to null text.
        if ((dirtyFlags and 0x3L) != 0L) {
            if (note1 != null) {
                // read note.user
                user = note1.user
                // read note.title
                title = note1.title(root.context)
            }
            // read note.user.displayName
            if (user != null) {
                displayName = user.displayName
            }
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            setNoteDate(noteDate, note1)
            // note1 may be null here, and NoteType.find receives it as is.
            val noteType: NoteType? = NoteType.find(note1)
            // A missing note gives empty key and header url strings.
            // loadNoteImageWithSocialFallback receives these along with the magazine thumbnail
            // ratio and centre crop.
            val noteKey: String = note1?.key ?: ""
            val headerImage: String = note1?.headerImageUrl ?: ""
            loadNoteImageWithSocialFallback(noteHeaderImage, noteType, noteKey, headerImage, ImageRatio.MagazineThumbnail, FastlyConfiguration.CropRegion.CENTER)
            TextViewBindingAdapter.setText(noteTitle, title)
            TextViewBindingAdapter.setText(noteUserName, displayName)
        }
    }
}
