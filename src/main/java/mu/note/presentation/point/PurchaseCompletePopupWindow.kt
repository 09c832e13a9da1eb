/*
 * Popup that shows a badge count, a message and a user through a data binding, and dismisses
 * itself from its close button.
 */
package mu.note.presentation.point

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import mu.note.databinding.PopupPurchaseCompleteBinding
import mu.note.model.creator.User
import mu.note.presentation.web.noteDetail.NoteDetailActivity

class PurchaseCompletePopupWindow(
    context: NoteDetailActivity,
    badgeCount: Int?,
    user: User?,
    message: String?,
) : PopupWindow() {
    /**
     * The lazy binding is first touched in init, so it is inflated during construction with the
     * activity's inflater.
     */
    val binding: PopupPurchaseCompleteBinding by lazy {
        PopupPurchaseCompleteBinding.inflate(LayoutInflater.from(context))
    }

    init {
        // A null badge count is shown as 0.
        val badge = badgeCount ?: 0
        binding.run {
            this.badgeCount = badge

            this.message = message

            this.user = user

            this.closeButton.setOnClickListener { dismiss() }
        }
        contentView = binding.root
        // The 32 dp margin is converted to pixels. At density 2 it is 64 px, so on a 1080 px
        // screen the popup is 1016 px wide.
        val sideMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f,
            context.resources.displayMetrics
        ).toInt()
        width = context.resources.displayMetrics.widthPixels - sideMargin
        height = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
