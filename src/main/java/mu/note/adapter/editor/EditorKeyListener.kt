package mu.note.adapter.editor

import android.view.KeyEvent
import android.view.View
import mu.note.presentation.bottomSheet.fragment.PictureEditBottomSheetDialogFragment

/** Key handling of the editors' text fields; kind selects the field. */
class EditorKeyListener(val target: Any, val kind: Int) : View.OnKeyListener {

    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean = when (kind) {
        // picture caption: the enter key closes the keyboard instead of starting a new line
        1 -> if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.action == KeyEvent.ACTION_DOWN) (target as PictureEditBottomSheetDialogFragment).hideKeyboard()
            // Both the down and the up of enter are consumed, so no newline reaches the field. The
            // keyboard closes once, on down.
            true
        } else false
        else -> false
    }
}
