/*
 * Maps a dialog cancel onto one of three callback shapes chosen by the type code, always reporting
 * the cancel as a negative button press.
 */
package mu.note.util

import android.content.DialogInterface

// type 0: optional button callback; 1 and 2: required button callback; otherwise a no-argument callback
class DialogCancelCallback(private val callback: Function<*>?, private val type: Int) : DialogInterface.OnCancelListener {
  @Suppress("UNCHECKED_CAST")
  override fun onCancel(dialog: DialogInterface) {
    when (type) {
      // A null callback makes this a no-op.
      0 -> (callback as ((AlertDialogExecutor.ButtonType) -> Unit)?)?.invoke(AlertDialogExecutor.ButtonType.NEGATIVE)
      // The callback must be non-null here.
      1, 2 -> (callback as (AlertDialogExecutor.ButtonType) -> Unit)(AlertDialogExecutor.ButtonType.NEGATIVE)
      else -> (callback as () -> Unit)()
    }
  }
}
