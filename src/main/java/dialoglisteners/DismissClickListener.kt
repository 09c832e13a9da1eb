package dialoglisteners

import android.content.DialogInterface

// A dialog button that only closes the dialog.
class DismissClickListener(private val kind: Int) : DialogInterface.OnClickListener {
    /**
     * Whatever the button or the which value, the dialog is simply dismissed.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
