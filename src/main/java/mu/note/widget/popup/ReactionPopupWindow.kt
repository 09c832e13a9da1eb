package mu.note.widget.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import mu.note.R
import mu.note.databinding.PopupReactionBinding
import mu.note.model.popup.ReactionPopupContent

/** The popup that shows a reaction (a like's appeal text and image, a lucky count) next to where it happened. */
class ReactionPopupWindow(context: Context, content: ReactionPopupContent, private val position: PositionStyle) :
    PopupWindow(context) {

    enum class PositionStyle {
        // below the view that was tapped
        BOTTOM_OF_TARGET,
        // at the bottom of the screen the view is in
        BOTTOM_OF_LOCATION
    }

    init {
        // Inflated with no parent, so the width and height set below decide the popup's size.
        val binding: PopupReactionBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.popup_reaction, null, false)
        binding.setContent(content)
        contentView = binding.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A touch outside the popup reaches it and dismisses it.
        isOutsideTouchable = true
        // Replaces the popup's default background, so only the layout itself draws.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun show(anchor: View) {
        when (position) {
            // Drops down from the anchor's bottom-left corner.
            PositionStyle.BOTTOM_OF_TARGET -> showAsDropDown(anchor)
            // Placed against the anchor's window, not the anchor; the anchor only supplies the
            // window.
            PositionStyle.BOTTOM_OF_LOCATION -> showAtLocation(anchor, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
        }
    }
}
