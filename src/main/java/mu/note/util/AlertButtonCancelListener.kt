/*
 * Relays a dialog cancel to the callback as the button fixed at construction.
 */
package mu.note.util

import android.content.DialogInterface

import mu.note.model.editor.NoteEditorAlertButton

class AlertButtonCancelListener(
  private val callback: (NoteEditorAlertButton) -> Unit,
  private val button: NoteEditorAlertButton
) : DialogInterface.OnCancelListener {
  override fun onCancel(dialog: DialogInterface) {
    // The dialog argument is not used.
    callback(button)
  }
}
