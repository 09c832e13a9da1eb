/*
 * Displays the list linkify preview content in noteTheme through a restartable group. It then
 * re-registers a copy of itself with the updated changed flags, so the preview can be recomposed
 * on its own when its scope is invalidated.
 */
package mu.note.compose.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import mu.note.compose.theme.noteTheme

internal class ComposeTextListLinkifyPreviewClosure(private val changed: Int) :
    Function2<Composer?, Int, Unit>, Lambda<Unit>(2) {

    override fun invoke(composer: Composer?, groupId: Int) {
        val changedFlags = updateChangedFlags(changed or 0b1)
        val restartComposer = composer!!.startRestartGroup(-1763963911)
        if (changedFlags == 0 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            noteTheme(
                `ComposableSingletons$ComposeTextKt`.listLinkifyPreviewContent,
                restartComposer,
                0b110
            )
        }
        // endRestartGroup must follow the start call on both branches to keep the group structure
        // balanced.
        val listLinkify = restartComposer.endRestartGroup()
        if (listLinkify == null) return
        // Runs the preview again when its scope is invalidated
        listLinkify.updateScope(ComposeTextListLinkifyPreviewClosure(changedFlags))
    }

}
