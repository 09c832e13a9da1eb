package dialog

import android.content.DialogInterface
import mu.note.widget.dialog.ItemSelectDialogBuilder

// The item picked in an ItemSelectDialogBuilder's list (of the items array) goes to the callback by position.
class ItemSelectClickListener(
    @Suppress("UNUSED_PARAMETER") builder: ItemSelectDialogBuilder,
    @Suppress("UNUSED_PARAMETER") items: Int,
    private val callback: (Int) -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        callback(which)
    }
}
