/*
 * Holds the arguments of one WithdrawDialog.Confirm call so that call can be repeated later with a
 * given composer. invoke ignores its own changed argument and always passes the stored flags with
 * the lowest bit set, converted by updateChangedFlags.
 */
package mu.note.presentation.withdraw

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import mu.note.compose.model.ComposeDialogType

internal class WithdrawDialogConfirmClosure4(
  private val dialog: WithdrawDialog,
  private val isShowing: Boolean,
  private val reason: String,
  private val isPasswordRegistered: Boolean,
  private val onClick: (ComposeDialogType, String) -> Unit,
  private val changedFlags: Int
) : (Composer?, Int) -> Unit {
  override fun invoke(composer: Composer?, changed: Int) {
    return dialog.Confirm(
      isShowing =
        isShowing,
      reason = reason,
      isPasswordRegistered =
        isPasswordRegistered,
      onClick = onClick,
      composer = composer,
      changed =
        updateChangedFlags(changedFlags or 1),
    )
  }
}
