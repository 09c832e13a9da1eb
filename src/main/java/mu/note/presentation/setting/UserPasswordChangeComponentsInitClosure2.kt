/*
 * Restart lambda for Init: each call runs Init again with the captured view model, changed flags
 * and default.
 */
package mu.note.presentation.setting

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-runs Init when its recompose scope is invalidated
internal class UserPasswordChangeComponentsInitClosure2(
    private val components: UserPasswordChangeComponents,
    private val viewModel: UserPasswordChangeViewModel,
    private val changed: Int,
    private val default: Int
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, flags: Int) {
        // The incoming flags argument is ignored, and the stored changed flags, passed through
        // updateChangedFlags, are used instead.
        components.Init(viewModel, composer, updateChangedFlags(changed or 0x1), default)
    }
}
