/*
 * Stores the arguments of one WithdrawComponents.Init call and, when invoked, calls Init again
 * with them and the given Composer.
 */
package mu.note.presentation.withdraw

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class WithdrawComponentsInitClosure2(
    private val components: WithdrawComponents,
    private val viewModel: WithdrawViewModel,
    private val changed: Int,
    private val default: Int,
) : (Composer?, Int) -> Unit {
    /**
     * The incoming Int is unused; the stored changed flags get their lowest bit set.
     */
    override fun invoke(composer: Composer?, changedFlags: Int) {
        // Recomposes Init with the arguments it was first called with
        components.Init(viewModel, composer, updateChangedFlags(changed or 1), default)
    }
}
