/*
 * Holds the arguments of one SectionCard call so that a composer can replay it later. Invoking the
 * object with a Composer forwards the stored colors, content and flags to components.SectionCard.
 */
package mu.note.presentation.withdraw

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color

internal class WithdrawComponentsSectionCardClosure2(
    private val components: WithdrawComponents,
    private val backgroundColor: Color,
    private val borderColor: Color,
    private val content: @Composable ColumnScope.() -> Unit,
    private val changed: Int,
) : (Composer?, Int) -> Unit {

    @Suppress("FunctionNaming")
    override operator fun invoke(composer: Composer?, changed: Int) {
        // The flags come from the constructor's changed value, not from invoke's. Their lowest bit
        // is set by `or 1` before updateChangedFlags runs, so 4 becomes 5.
        components.SectionCard(
            backgroundColor,
            borderColor,
            content,
            composer,
            updateChangedFlags(this.changed or 1)
        )
    }

}
