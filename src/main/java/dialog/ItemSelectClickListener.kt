package dialog

import android.content.DialogInterface
import mu.note.widget.dialog.ItemSelectDialogBuilder

/** An item picked in an [ItemSelectDialogBuilder] list (items from [itemsResId]): hands its index to [onSelected]. */
class ItemSelectClickListener(
    private val builder: ItemSelectDialogBuilder,
    private val itemsResId: Int,
    private val onSelected: (Int) -> Unit
) : DialogInterface.OnClickListener {
    /**
     * which is the position of the tapped row in the dialog's list, passed on unchanged.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        onSelected(which)
    }
}
