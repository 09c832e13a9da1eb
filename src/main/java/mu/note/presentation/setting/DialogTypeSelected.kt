/*
 * Passes a chosen dialog type to the callback of the dialog entity currently held in state;
 * nothing happens when either is null.
 */
package mu.note.presentation.setting

import androidx.compose.runtime.State

import mu.note.compose.model.ComposeDialogEntity
import mu.note.compose.model.ComposeDialogType

internal class DialogTypeSelected(private val dialogEntityDelegate: State<ComposeDialogEntity?>) : (ComposeDialogType) -> Unit {
    override fun invoke(type: ComposeDialogType) {
        dialogEntityDelegate.value?.callback?.invoke(type)
    }
}
