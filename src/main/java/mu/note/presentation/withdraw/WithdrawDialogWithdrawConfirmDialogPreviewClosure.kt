/*
 * Reruns WithdrawConfirmDialogPreview with a given composer, passing the stored flags with the
 * lowest bit set through updateChangedFlags.
 */
package mu.note.presentation.withdraw

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class WithdrawDialogWithdrawConfirmDialogPreviewClosure(private val changedFlags: Int) : (Composer?, Int) -> Unit {
  override fun invoke(composer: Composer?, changed: Int) {
    WithdrawConfirmDialogPreview(composer, updateChangedFlags(changedFlags or 1))
  }
}
