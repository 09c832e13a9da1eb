/*
 * Stores the arguments of one SectionLabel call, and invoking it with a Composer replays
 * components.SectionLabel with that title.
 */
package mu.note.presentation.withdraw

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class WithdrawComponentsSectionLabelClosure(
    private val components: WithdrawComponents,
    private val title: Int,
    private val changed: Int,
) : (Composer?, Int) -> Unit {

    @Suppress("FunctionNaming")
    override operator fun invoke(composer: Composer?, changed: Int) {
        // Setting the lowest bit turns stored flags of 0 into 1.
        components.SectionLabel(title, composer, updateChangedFlags(this.changed or 1))
    }

}
