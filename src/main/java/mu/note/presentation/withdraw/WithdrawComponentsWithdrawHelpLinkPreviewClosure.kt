/*
 * Replays the help link preview inside a restart group. Unless flags are 0 and the composer is
 * skipping, it renders helpLinkPreviewContent wrapped in noteTheme. Afterwards it hands the group
 * a new instance carrying the computed flags.
 */
package mu.note.presentation.withdraw

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import mu.note.compose.theme.noteTheme

internal class WithdrawComponentsWithdrawHelpLinkPreviewClosure(
    private val changed: Int,
) : (Composer?, Int) -> Unit {

    @Suppress("FunctionNaming")
    override operator fun invoke(composer: Composer?, changed: Int) {
        val flags = updateChangedFlags(this.changed or 1)
        // The composer must be non-null, or this throws NullPointerException.
        val restartComposer = composer!!
        restartComposer.startRestartGroup(-643694205)
        if (flags == 0 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            noteTheme(`ComposableSingletons$WithdrawComponentsKt`.helpLinkPreviewContent, restartComposer, 6)
        }
        // Re-runs this preview on recomposition
        restartComposer.endRestartGroup()?.updateScope(WithdrawComponentsWithdrawHelpLinkPreviewClosure(flags))
    }

}
