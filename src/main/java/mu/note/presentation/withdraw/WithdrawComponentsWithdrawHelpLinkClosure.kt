/*
 * Stores the arguments of one WithdrawHelpLink call, and invoking it with a Composer replays
 * components.WithdrawHelpLink with that click handler.
 */
package mu.note.presentation.withdraw

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class WithdrawComponentsWithdrawHelpLinkClosure(
    private val components: WithdrawComponents,
    private val onClick: () -> Unit,
    private val changed: Int,
) : (Composer?, Int) -> Unit {

    @Suppress("FunctionNaming")
    override operator fun invoke(composer: Composer?, changed: Int) {
        // Setting the lowest bit turns stored flags of 2 into 3.
        components.WithdrawHelpLink(onClick, composer, updateChangedFlags(this.changed or 1))
    }

}
