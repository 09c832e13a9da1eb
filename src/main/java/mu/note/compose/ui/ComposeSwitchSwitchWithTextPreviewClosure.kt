/*
 * Composes the SwitchWithText preview inside NoteTheme as a restartable group: a checked switch
 * with 16dp padding and a callback that does nothing.
 */
package mu.note.compose.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda
import mu.note.compose.theme.NoteTheme

// Draws the switch preview inside the note theme and re-registers itself for recomposition.
internal class ComposeSwitchSwitchWithTextPreviewClosure(private val changed: Int) : Lambda<Unit>(2),
    Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changedFlags: Int) {
        // The flags come from the value captured when this closure was built.
        val flags = updateChangedFlags(changed or 1)
        // composer must be non-null, because the !! throws otherwise.
        val restartComposer = composer!!.startRestartGroup(-349302319)
        // The body is skipped only when no flags are set and the composer reports that it may
        // skip.
        if (flags == 0 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            NoteTheme(
                {
                    ComposeSwitch.SwitchWithText(
                        label = "First Switch Preview",
                        checked = true,
                        modifier = Modifier.padding(16.dp),
                    ) { }
                },
                restartComposer,
                6
            )
        }
        // endRestartGroup returns null when nothing can restart this group; otherwise a new
        // closure carrying the current flags is registered, so a recomposition runs this body
        // again.
        restartComposer.endRestartGroup()?.updateScope(ComposeSwitchSwitchWithTextPreviewClosure(flags))
    }
}
