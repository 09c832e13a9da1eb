/*
 * Relays any dialog button click to the callback with the button fixed at construction.
 */
package mu.note.util

import android.content.DialogInterface

import mu.note.model.editor.NoteEditorAlertButton

// Every type variant behaves the same way.
class AlertButtonClickListener(
  private val callback: (NoteEditorAlertButton) -> Unit,
  private val button: NoteEditorAlertButton,
  @Suppress("UNUSED_PARAMETER") type: Int
) : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface, which: Int) {
    // The pressed index in which is ignored.
    callback(button)
  }
}
