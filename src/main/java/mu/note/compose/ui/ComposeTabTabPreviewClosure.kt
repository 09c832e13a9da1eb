/*
 * Composes the TabLayout preview inside NoteTheme with page 0 and an empty tabs lambda, using the
 * same restart-group pattern as the switch preview.
 */
package mu.note.compose.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import mu.note.compose.theme.NoteTheme

// Draws the tab preview inside the note theme and re-registers itself for recomposition.
internal class ComposeTabTabPreviewClosure(private val changed: Int) : Lambda<Unit>(2),
    Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changedFlags: Int) {
        val flags = updateChangedFlags(changed or 1)
        val restartComposer = composer!!.startRestartGroup(361086946)
        // The body is skipped only when no flags are set and the composer allows skipping.
        if (flags == 0 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            NoteTheme(
                {
                    ComposeTab.TabLayout(
                        currentPage = 0,
                        tabs = { }
                    )
                },
                restartComposer,
                6
            )
        }
        // When the group has a restart scope, a fresh closure with the current flags is registered
        // so that recomposition runs this body again.
        restartComposer.endRestartGroup()?.updateScope(ComposeTabTabPreviewClosure(flags))
    }
}
