/*
 * Replays the full Withdraw preview inside a restart group. It calls WithdrawComponents.Withdraw
 * unless flags are 0 and the composer is skipping, then registers a new instance as the update
 * scope.
 */
package mu.note.presentation.withdraw

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class WithdrawComponentsWithdrawPreviewClosure(
    private val changed: Int,
) : (Composer?, Int) -> Unit {

    @Suppress("FunctionNaming")
    override operator fun invoke(composer: Composer?, changed: Int) {
        // Setting the lowest bit turns stored flags of 0 into 1.
        val flags = updateChangedFlags(this.changed or 1)
        // A null composer throws NullPointerException here.
        val restartComposer = composer!!
        restartComposer.startRestartGroup(-357498808)
        if (flags == 0 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            // First parameter left to its default value
            WithdrawComponents.Withdraw(null, restartComposer, 48, 1)
        }
        // Re-runs this preview on recomposition
        restartComposer.endRestartGroup()?.updateScope(WithdrawComponentsWithdrawPreviewClosure(flags))
    }

}
